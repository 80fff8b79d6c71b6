/*
 * Makes passwords start with a letter. When a password is generated, constrain rejects a buffer
 * whose first character is not a letter and then asks the password space for one random letter.
 * When a password is checked, validate rejects a null or empty password, or one whose first
 * character is not a letter.
 */
package oracle.iam.passwordmgmt.domain.rules;

import java.util.List;

import oracle.iam.passwordmgmt.domain.generator.PasswordCharSet;
import oracle.iam.passwordmgmt.domain.generator.PasswordSpace;
import oracle.iam.passwordmgmt.exception.InconsistentPasswordRulesException;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;

/**
 * Ensures that password starts with a letter.
 */
public class StartsWithAlphabetRule extends PasswordRule
{
	
	/**
	 * Creates an instance of StartsWithAlphabetRule.
	 */
	public StartsWithAlphabetRule() 
	{
		
	}


	/**
	 * @see oracle.iam.passwordmgmt.domain.rules.PasswordRule#constrain(oracle.iam.passwordmgmt.domain.generator.PasswordSpace)
	 */
	public void constrain(PasswordSpace passwordSpace) 
	{
		List<Character> passwordBuffer = passwordSpace.getPasswordBuffer();
		// Only a non-empty buffer is checked, so an empty buffer skips the throw and simply gets a
		// letter added.
		if (!passwordBuffer.isEmpty() && !Character.isLetter(passwordBuffer.get(0)))
		{
		  throw new InconsistentPasswordRulesException("Password does not start with character");
		}
		
        // This also runs when the buffer already starts with a letter, so each call adds one more
        // letter.
        passwordSpace.addRandomCharsToPasswordBuffer(PasswordCharSet.CharacterCategory.ALPHABETS, 1);		
	}

	/**
	 * @see oracle.iam.passwordmgmt.domain.rules.PasswordValidationRule#validate(char[])
	 */
	public void validate(char[] password) throws InvalidPasswordException 
	{
		// The null and length checks come first so that password[0] is never read from an empty
		// array.
		if (password == null || password.length == 0 || !Character.isLetter(password[0]))
		{
			throw new InvalidPasswordException("Password should start with character");
		}	
	}

	/**
	 * Returns true.
	 * @return Boolean true.
	 */
	public Boolean isStartsWithAlphabet() 
	{
		return true;
	}
}
