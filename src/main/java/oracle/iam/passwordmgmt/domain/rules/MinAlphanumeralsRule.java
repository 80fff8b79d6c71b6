/*
 * Requires a minimum number of alphanumeric characters. Seed adds random alphanumerals to the
 * password space's buffer to cover any shortfall, and validate rejects passwords below the
 * minimum.
 */
package oracle.iam.passwordmgmt.domain.rules;

import java.util.List;

import oracle.iam.passwordmgmt.domain.generator.PasswordCharSet;
import oracle.iam.passwordmgmt.domain.generator.PasswordSpace;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;
import oracle.iam.passwordmgmt.utils.Utils;

public class MinAlphanumeralsRule extends PasswordRule {

	private Integer minAlphanumerals;

	public MinAlphanumeralsRule(Integer minAlphanumerals) {
		this.minAlphanumerals = minAlphanumerals;
	}

	/**
	 * Adds enough alphanumeric characters to the passwordBuffer so that it
	 * contains at least minAlphanumerals of them.
	 */
	@Override
	public void seed(PasswordSpace passwordSpace) {
		// At rank 6 this is the last rule PasswordRulesPrecedenceComparator maps. Letters and
		// numerals seeded by the rules ranked 4 and 5 therefore already count here when seeding
		// follows that order.
		List<Character> passwordBuffer = passwordSpace.getPasswordBuffer();
		int alphaNumericCount = Utils.countAlphanumerals(passwordBuffer);
		if (alphaNumericCount < minAlphanumerals) {
			// Example: minAlphanumerals 6 and a buffer with 2 letters and 1 digit gives a count of
			// 3, so 3 characters from the ALPHANUMERALS category are requested.
			passwordSpace.addRandomCharsToPasswordBuffer(PasswordCharSet.CharacterCategory.ALPHANUMERALS,
					minAlphanumerals - alphaNumericCount);
		}
	}

	@Override
	public void validate(char[] password) throws InvalidPasswordException {
		// Seed and validate share Utils.countAlphanumerals, so both agree on which characters
		// count.
		int numAlphaNumerals = Utils.countAlphanumerals(password);
		if (numAlphaNumerals < minAlphanumerals) {
			throw new InvalidPasswordException(
					"Password must contain at least " + minAlphanumerals + " alphanumeric characters");
		}
	}

	public Integer getMinAlphaNumerals() {
		return minAlphanumerals;
	}

}
