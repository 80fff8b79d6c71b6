package oracle.iam.passwordmgmt.domain.rules;

import java.util.List;

import oracle.iam.passwordmgmt.domain.generator.PasswordCharSet;
import oracle.iam.passwordmgmt.domain.generator.PasswordSpace;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;
import oracle.iam.passwordmgmt.utils.Utils;

/**
 * Specifies the minimum number of upper case characters that should be present in a password.
 */
public class MinUpperCaseRule extends PasswordRule
{
	/**
	 * Boxed value; the comparisons in seed and validate unbox it, so a null minimum throws
	 * NullPointerException there.
	 */
	private Integer minUpperCaseChars;

	/**
	 * Creates a MinUpperCaseRule instance. 
	 * @param minUpperCaseChars Mininum number of upper case characters that a password should contain.
	 */
	public MinUpperCaseRule(Integer minUpperCaseChars) 
	{
		this.minUpperCaseChars = minUpperCaseChars;		
	}


	/**
	 * @see oracle.iam.passwordmgmt.domain.rules.PasswordRule#seed(oracle.iam.passwordmgmt.domain.generator.PasswordSpace)
	 */
	public void seed(PasswordSpace passwordSpace) 
	{
		List<Character> passwordBuffer = passwordSpace.getPasswordBuffer();
        int numUpperCaseChars = Utils.countUpperCaseChars(passwordBuffer);
        // Only the shortfall is added, so upper case characters already placed by earlier rules
        // count toward the minimum. For example, with a minimum of 3 and 1 already in the buffer,
        // 2 are added.
        if (numUpperCaseChars < minUpperCaseChars)
        {
           passwordSpace.addRandomCharsToPasswordBuffer(PasswordCharSet.CharacterCategory.UPPERCASE, minUpperCaseChars - numUpperCaseChars);     	
        }		
	}

	/**
	 * @see oracle.iam.passwordmgmt.domain.rules.PasswordValidationRule#validate(char[])
	 */
	public void validate(char[] password) throws InvalidPasswordException 
	{
		// Uses Character.isUpperCase, so any Unicode upper case letter counts, not only A to Z.
		if (Utils.countUpperCaseChars(password) < minUpperCaseChars)
		{
			throw new InvalidPasswordException("Password should contain minimum " + minUpperCaseChars + " uppercase characters");
		}	
	}

	/**
	 * Returns the minimum number of upper case characters that a password should contain.
	 * @return Mininum number of upper case characters.
	 */
	public Integer getMinUpperCase() 
	{
		return minUpperCaseChars;
	}
}
