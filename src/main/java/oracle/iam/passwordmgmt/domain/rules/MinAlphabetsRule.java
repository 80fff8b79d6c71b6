/*
 * Requires a minimum number of letters. Seed tops up the password space's buffer with random
 * letters until the count is reached, and validate rejects passwords with fewer.
 */
package oracle.iam.passwordmgmt.domain.rules;

import java.util.List;

import oracle.iam.passwordmgmt.domain.generator.PasswordCharSet;
import oracle.iam.passwordmgmt.domain.generator.PasswordSpace;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;
import oracle.iam.passwordmgmt.utils.Utils;

public class MinAlphabetsRule extends PasswordRule {

	private Integer minAlphabets;

	public MinAlphabetsRule(Integer minAlphabets) {
		this.minAlphabets = minAlphabets;
	}

	/**
	 * Adds enough alphabetic characters to the passwordBuffer so that it
	 * contains at least minAlphabets letters.
	 */
	@Override
	public void seed(PasswordSpace passwordSpace) {
		// PasswordRulesPrecedenceComparator ranks this at 5, after the lower and upper case rules
		// at 4. When seeding follows that order, the letters those rules add already count toward
		// the minimum here.
		List<Character> passwordBuffer = passwordSpace.getPasswordBuffer();
		int numAlphabets = alphabetsCount(passwordBuffer);
		if (numAlphabets < minAlphabets) {
			// Only the shortfall is requested: with minAlphabets 4 and a buffer already holding 1
			// letter, 3 random characters from the ALPHABETS category are added.
			passwordSpace.addRandomCharsToPasswordBuffer(PasswordCharSet.CharacterCategory.ALPHABETS, minAlphabets - numAlphabets);
		}
	}

	private int alphabetsCount(List<Character> charList) {
		int alphaCount = 0;
		for (Character character : charList) {
			// Character.isLetter counts letters of any script, not only A-Z, so accented or
			// non-Latin letters also meet the minimum.
			if (Character.isLetter(character)) {
				alphaCount++;
			}
		}
		return alphaCount;
	}

	@Override
	public void validate(char[] password) throws InvalidPasswordException {
		int numAlphabets = alphabetsCount(Utils.toCharacterList(password));
		if (numAlphabets < minAlphabets) {
			throw new InvalidPasswordException("Min Number of Alphabets Required:" + minAlphabets);
		}
	}

	public Integer getMinAlphabets() {
		return minAlphabets;
	}
}
