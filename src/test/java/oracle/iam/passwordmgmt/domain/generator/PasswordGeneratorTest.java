/*
 * Tests PasswordGenerator end to end. Generated passwords must pass every rule, hold only allowed
 * characters and differ from each other. Rules must sort into a fixed precedence order, and
 * policies whose rules conflict must end in InconsistentPasswordRulesException instead of a
 * password. The chars helper turns a string into the ordered character sets the character rules
 * take.
 */
package oracle.iam.passwordmgmt.domain.generator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

import oracle.iam.passwordmgmt.domain.rules.*;
import oracle.iam.passwordmgmt.exception.InconsistentPasswordRulesException;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;

public class PasswordGeneratorTest
{
	private final PasswordGenerator generator = new PasswordGenerator();

	/**
	 * Keeps the string's order and drops repeats, for example "aab" gives [a, b].
	 */
	private static LinkedHashSet<Character> chars(String characters)
	{
		LinkedHashSet<Character> charSet = new LinkedHashSet<Character>();
		for (char character : characters.toCharArray())
		{
			charSet.add(character);
		}
		return charSet;
	}

	@Test
	public void testGeneratedPasswordsPassEveryRule() throws InvalidPasswordException
	{
		List<PasswordRule> policy = Arrays.asList(new MinLengthRule(12), new MaxLengthRule(16), new MinUpperCaseRule(2),
				new MinLowerCaseRule(2), new MinNumeralsRule(2), new MinSpecialCharsRule(1), new MaxSpecialCharsRule(2),
				new StartsWithAlphabetRule(), new MaxRepeatedCharsRule(1), new RequiredCharsRule(chars("q")),
				new DisallowedCharactersRule(chars("O0l1")), new ComplexPasswordRule(), new DisallowedSubstringsRule(Collections.singleton("ab")));
		Set<String> passwords = new HashSet<String>();
		for (int i = 0; i < 20; i++)
		{
			char[] password = generator.generatePassword(policy);
			// The generator pads the buffer only up to the minimum length. With MinLengthRule(12),
			// the length is 12 whenever the seeded characters number no more than twelve.
			assertEquals(12, password.length);
			for (PasswordRule rule : policy)
			{
				rule.validate(password);
			}
			passwords.add(new String(password));
		}
		// Twenty distinct results out of twenty show that the generator is random rather than
		// repeating one password.
		assertEquals(20, passwords.size());
	}

	@Test
	public void testGeneratedPasswordHoldsOnlyAllowedCharacters() throws InvalidPasswordException
	{
		Set<Character> allowed = chars("xyzXYZ789");
		char[] password = generator.generatePassword(Arrays.<PasswordRule>asList(new MinLengthRule(10), new MinUpperCaseRule(1),
				new AllowedCharactersRule(chars("xyzXYZ789"))));
		assertEquals(10, password.length);
		for (char character : password)
		{
			assertTrue(new String(password), allowed.contains(character));
		}
		// The disallowed rule is listed first here, but the generator sorts the rules so the
		// allowed rule comes before it. This matches the order asserted in the precedence test.
		String withoutDisallowed = new String(generator.generatePassword(Arrays.<PasswordRule>asList(new MinLengthRule(40),
				new DisallowedCharactersRule(chars("x")), new AllowedCharactersRule(chars("xy")))));
		assertEquals(withoutDisallowed, -1, withoutDisallowed.indexOf('x'));
	}

	@Test
	public void testPrecedenceSortsRulesNotListedLast()
	{
		PasswordRule minSpecialChars = new MinSpecialCharsRule(1);
		PasswordRule minUpperCase = new MinUpperCaseRule(1);
		PasswordRule required = new RequiredCharsRule(chars("q"));
		PasswordRule disallowed = new DisallowedCharactersRule(chars("O"));
		PasswordRule allowed = new AllowedCharactersRule(chars("OPQ"));
		List<PasswordRule> rules = new ArrayList<PasswordRule>(Arrays.asList(minSpecialChars, minUpperCase, disallowed, required, allowed));
		Collections.sort(rules, new PasswordRulesPrecedenceComparator());
		// The expected order is allowed, disallowed, required, uppercase minimum, then special
		// minimum, whatever order the rules were given in.
		assertEquals(Arrays.asList(allowed, disallowed, required, minUpperCase, minSpecialChars), rules);
	}

	@Test
	public void testInconsistentRulesThrow() throws InvalidPasswordException
	{
		// Each policy conflicts: a required '#' with a start-with-letter rule, and an uppercase
		// letter with only digits allowed. In the third, the buffer is padded to 20, which is over
		// the maximum of 8. In the fourth, the fourth pick from "abc", each used at most once,
		// finds no candidate. In the last, two special characters are required but at most one is
		// allowed.
		List<List<PasswordRule>> policies = Arrays.asList(
				Arrays.<PasswordRule>asList(new RequiredCharsRule(chars("#")), new StartsWithAlphabetRule()),
				Arrays.<PasswordRule>asList(new MinUpperCaseRule(1), new AllowedCharactersRule(chars("0123456789"))),
				Arrays.<PasswordRule>asList(new MinLengthRule(20), new MaxLengthRule(8)),
				Arrays.<PasswordRule>asList(new MinLengthRule(4), new MaxRepeatedCharsRule(1), new AllowedCharactersRule(chars("abc"))),
				Arrays.<PasswordRule>asList(new MaxSpecialCharsRule(1), new MinSpecialCharsRule(2)));
		for (List<PasswordRule> policy : policies)
		{
			try
			{
				// An InvalidPasswordException would escape and fail the test, so only
				// InconsistentPasswordRulesException counts as the expected outcome.
				generator.generatePassword(policy);
				fail("generated a password for " + policy);
			}
			catch (InconsistentPasswordRulesException e)
			{
			}
		}
	}
}
