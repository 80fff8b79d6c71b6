package oracle.iam.passwordmgmt.domain.rules;

import java.util.List;

import oracle.iam.passwordmgmt.domain.generator.PasswordSpace;

/**
 * Base of all password rules. Besides validating a password, a rule can shape a randomly generated
 * password: constrain narrows the password space, seed adds characters to its password buffer and
 * reorder rearranges the generated characters. Each does nothing unless the rule overrides it.
 */
public abstract class PasswordRule implements PasswordValidationRule
{
	/**
	 * Narrows what the password space allows a generated password.
	 * @param passwordSpace Password space of the password being generated.
	 */
	public void constrain(PasswordSpace passwordSpace)
	{
	}

	/**
	 * Adds the characters this rule needs to the password buffer of the password space.
	 * @param passwordSpace Password space of the password being generated.
	 */
	public void seed(PasswordSpace passwordSpace)
	{
	}

	/**
	 * Rearranges the characters of a generated password.
	 * @param passwordCharList List of password characters, changed in place.
	 */
	public void reorder(List<Character> passwordCharList)
	{
	}
}
