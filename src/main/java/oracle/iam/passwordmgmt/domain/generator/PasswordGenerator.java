package oracle.iam.passwordmgmt.domain.generator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.iam.passwordmgmt.domain.rules.PasswordRule;
import oracle.iam.passwordmgmt.exception.InconsistentPasswordRulesException;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;
import oracle.iam.passwordmgmt.utils.Utils;

/**
 * Generates random passwords that meet a list of password rules.
 */
public class PasswordGenerator
{
	/**
	 * How many passwords are generated before giving up on one that passes every rule.
	 */
	private static final int MAX_ATTEMPTS = 10;

	/**
	 * Generates a random password that meets the password rules.
	 * @param passwordRules Password rules the password must meet.
	 * @return Generated password.
	 * @throws InvalidPasswordException No generated password passed every rule.
	 * @throws InconsistentPasswordRulesException The rules cannot be met together.
	 */
	public char[] generatePassword(List<PasswordRule> passwordRules) throws InvalidPasswordException
	{
		// The list is copied so that sorting it leaves the caller's list in its given order.
		List<PasswordRule> sortedRules = new ArrayList<PasswordRule>(passwordRules);
		Collections.sort(sortedRules, new PasswordRulesPrecedenceComparator());
		InvalidPasswordException failure = null;
		for (int attempt = 0; attempt < MAX_ATTEMPTS; attempt++)
		{
			// This call is outside the try. An InconsistentPasswordRulesException from it ends
			// every attempt at once and is not retried.
			char[] password = buildPassword(sortedRules);
			try
			{
				// Shaping does not guarantee every rule, for example a reorder shuffles only once.
				for (PasswordRule passwordRule : sortedRules)
				{
					passwordRule.validate(password);
				}
				return password;
			}
			catch (InvalidPasswordException e)
			{
				failure = e;
			}
		}
		// This is the last validation failure. It is never null here, because MAX_ATTEMPTS is
		// above zero and every attempt failed validation.
		throw failure;
	}

	private char[] buildPassword(List<PasswordRule> sortedRules)
	{
		PasswordSpace passwordSpace = new PasswordSpace();
		for (PasswordRule passwordRule : sortedRules)
		{
			// Each rule constrains and then seeds, in precedence order. A rule therefore seeds
			// from the limits set by itself and by the rules sorted before it.
			passwordRule.constrain(passwordSpace);
			passwordRule.seed(passwordSpace);
		}
		List<Character> passwordBuffer = passwordSpace.getPasswordBuffer();
		// Padding fills up to the minimum only. For example, a minimum of 10 with 6 seeded
		// characters adds 4 random ones.
		if (passwordBuffer.size() < passwordSpace.getMinLength())
		{
			passwordSpace.addCharactersToBuffer(passwordSpace.getMinLength() - passwordBuffer.size());
		}
		// Only seeded characters, or a minimum above the maximum, can get here. For example, a
		// minimum of 20 is padded to 20 characters and then fails against a maximum of 8.
		if (passwordBuffer.size() > passwordSpace.getMaxLength())
		{
			throw new InconsistentPasswordRulesException("Password cannot have more than " + passwordSpace.getMaxLength() + " characters");
		}
		// The shuffle comes before reorder, so a rule that needs a position fixed gets the final
		// say over the random order.
		Utils.shufflePassword(passwordBuffer);
		for (PasswordRule passwordRule : sortedRules)
		{
			passwordRule.reorder(passwordBuffer);
		}
		return Utils.toCharArray(passwordBuffer);
	}
}
