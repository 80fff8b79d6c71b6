/*
 * Tests the validation side of the password rules. A sixteen-rule policy must accept one sample
 * password, and each rule must reject a password that breaks it, with its exact message. Edge
 * cases cover ComplexPasswordRule, StartsWithAlphabetRule, the character-set rules and the
 * equality of PasswordRuleDescription. assertRejects is the shared check, and chars builds ordered
 * character sets.
 */
package oracle.iam.passwordmgmt.domain.rules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import oracle.iam.passwordmgmt.exception.InvalidPasswordException;

public class PasswordRulesTest
{
	/**
	 * The two literals join with no space after the colon, so the expected text must match that
	 * exactly.
	 */
	private static final String COMPLEX_PASSWORD_MESSAGE = "Password should contain characters from at least 3 of the following 5 categories :"
			+ "English Uppercase characters [A-Z],English Lowercase characters [a-z],Decimal Digits [0-9],Special characters [$,%,^,.. etc],Unicode characters";

	private static LinkedHashSet<Character> chars(String characters)
	{
		LinkedHashSet<Character> charSet = new LinkedHashSet<Character>();
		for (char character : characters.toCharArray())
		{
			charSet.add(character);
		}
		return charSet;
	}

	/**
	 * A null password is passed as a null array rather than converted, so rules can be checked on
	 * a missing password. The check fails if validate returns normally; otherwise it compares the
	 * exception message exactly.
	 */
	private static void assertRejects(PasswordRule rule, String password, String message)
	{
		try
		{
			rule.validate(password == null ? null : password.toCharArray());
			fail(rule.getClass().getSimpleName() + " accepted \"" + password + "\"");
		}
		catch (InvalidPasswordException e)
		{
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void testPolicyAcceptsGoodAndRejectsBadPasswords() throws InvalidPasswordException
	{
		PasswordRule allowedCharacters = new AllowedCharactersRule(chars("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789$#%"));
		List<PasswordRule> policy = new ArrayList<PasswordRule>(Arrays.asList(new MinLengthRule(8), new MinUpperCaseRule(2),
				new MinLowerCaseRule(2), new MinNumeralsRule(2), new MinSpecialCharsRule(1), new MaxSpecialCharsRule(2),
				new MinAlphabetsRule(4), new MinAlphanumeralsRule(6), new MinUniqueCharsRule(6), new MaxRepeatedCharsRule(2),
				new RequiredCharsRule(chars("k")), new StartsWithAlphabetRule(), allowedCharacters,
				new DisallowedCharactersRule(chars("O0")), new DisallowedSubstringsRule(Collections.singleton("abc")), new ComplexPasswordRule()));
		for (PasswordRule rule : policy)
		{
			// "AkBc3$x9" meets every rule: 8 characters, uppercase A and B, lowercase k, c and x,
			// numerals 3 and 9, and one special character. It also has 5 letters, 7 alphanumerals
			// and 8 distinct characters, holds 'k', starts with 'A' and contains no 'O', '0' or
			// "abc".
			rule.validate("AkBc3$x9".toCharArray());
		}

		// Each check gives policy.get(i) a password made to break that rule, so these indexes must
		// follow the order the policy was built in.
		assertRejects(policy.get(0), "Ak3$", "Password must have a minimum length of 8");
		assertRejects(policy.get(1), "Akbc3$x9", "Password should contain minimum 2 uppercase characters");
		assertRejects(policy.get(2), "AKBC3$x9", "The password should contain at least 2 lower case characters");
		assertRejects(policy.get(3), "AkBc3$xy", "Password should contain at least 2 numerals");
		assertRejects(policy.get(4), "AkBc3yx9", "The password should contain at least 1 special characters");
		assertRejects(policy.get(5), "AkBc3$#%", "Password cannot contain more than 2 special characters");
		// "Ak3$9876" has two letters, A and k, against the minimum of four.
		assertRejects(policy.get(6), "Ak3$9876", "Min Number of Alphabets Required:4");
		// Only A, k and 3 are alphanumeric, three against the minimum of six.
		assertRejects(policy.get(7), "Ak3$#%&*", "Password must contain at least 6 alphanumeric characters");
		// Only four distinct characters appear: A, k, 3 and $.
		assertRejects(policy.get(8), "AkAkAk3$", "Password should contain at least 6 unique characters");
		// 'k' occurs four times, over the limit of two.
		assertRejects(policy.get(9), "AkBkck3k", "Password contains more than 2 occurences of one or more character");
		assertRejects(policy.get(10), "AmBc3$x9", "Password does not contain required character 'k'");
		assertRejects(policy.get(11), "3kBcA$x9", "Password should start with character");
		// '!' is punctuation, but it is missing from the allowed set, so it is rejected.
		assertRejects(policy.get(12), "AkBc3$x!", "Password contains an invalid character '!'");
		assertRejects(policy.get(13), "AkBc3$x0", "Password contains an invalid character '0'");
		assertRejects(policy.get(14), "AkBabc3$9", "Password contains the disallowed substring \"abc\"");
		assertRejects(policy.get(15), "abcdefgh", COMPLEX_PASSWORD_MESSAGE);
	}

	@Test
	public void testComplexPasswordRuleChecksLengthFirstAndNeedsThreeCategories() throws InvalidPasswordException
	{
		PasswordRule rule = new ComplexPasswordRule();
		// The short password gets the length message rather than the category one, so length is
		// checked first.
		assertRejects(rule, "abc", "Password must have a minimum length of 6");
		assertRejects(rule, "abcdef", COMPLEX_PASSWORD_MESSAGE);
		// Uppercase, lowercase and a digit make three categories, enough to pass.
		rule.validate("Abcdef1".toCharArray());
	}

	@Test
	public void testStartsWithAlphabetRuleRejectsEmptyPassword()
	{
		assertRejects(new StartsWithAlphabetRule(), "", "Password should start with character");
		// A null password gets the same message as an empty one.
		assertRejects(new StartsWithAlphabetRule(), null, "Password should start with character");
	}

	@Test
	public void testCharacterSetRules() throws InvalidPasswordException
	{
		// An empty password has no character to reject, so it passes.
		new AllowedCharactersRule(chars("ab")).validate(new char[0]);
		// An empty allowed set rejects any character.
		assertRejects(new AllowedCharactersRule(new LinkedHashSet<Character>()), "a", "Password contains an invalid character 'a'");
		// Lowercase 'o' passes when 'O' and '0' are disallowed, so matching is case-sensitive.
		new DisallowedCharactersRule(chars("O0")).validate("o".toCharArray());
		// A space is not a special character, punctuation is.
		assertRejects(new MinSpecialCharsRule(1), "Abc def", "The password should contain at least 1 special characters");
		// Backslash, tilde and double quote all appear in PasswordCharSet.SPECIAL_CHARACTERS,
		// making three special characters.
		new MinSpecialCharsRule(3).validate("a\\~\"".toCharArray());
	}

	@Test
	public void testEqualDescriptionsAreOneSetElement()
	{
		Set<PasswordRuleDescription> descriptions = new HashSet<PasswordRuleDescription>();
		descriptions.add(new PasswordRuleDescription("minLength", "8"));
		descriptions.add(new PasswordRuleDescription("minLength", "8"));
		descriptions.add(new PasswordRuleDescription("minLength", null));
		descriptions.add(new PasswordRuleDescription("minLength", null));
		// Equal name and value give one element, also when the value is null, so two remain:
		// ("minLength", "8") and ("minLength", null).
		assertEquals(2, descriptions.size());
	}
}
