/*
 * Requires a minimum number of numerals. Seed adds random numerals to the password space's buffer
 * for any shortfall, and validate rejects passwords with fewer. ComplexPasswordRule seeds an
 * instance with a minimum of 1 as its third category.
 */
package oracle.iam.passwordmgmt.domain.rules;

import java.util.List;

import oracle.iam.passwordmgmt.domain.generator.PasswordCharSet;
import oracle.iam.passwordmgmt.domain.generator.PasswordSpace;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;
import oracle.iam.passwordmgmt.utils.Utils;

public class MinNumeralsRule extends PasswordRule {

	private Integer minNumerals;

	public MinNumeralsRule(Integer minNumerals) {
		this.minNumerals = minNumerals;
	}

	/**
	 * Adds enough numeric characters so that the password buffer contains at
	 * least {@link MinNumeralsRule#minNumerals} numerals
	 */
	@Override
	public void seed(PasswordSpace passwordSpace) {
		List<Character> passwordBuffer = passwordSpace.getPasswordBuffer();
		// Example: minNumerals 2 and a buffer "Ab" with no digits means 2 characters from the
		// NUMERALS category are added. A buffer already at the minimum is left alone.
		int numeralsCount = Utils.countNumerals(passwordBuffer);
		if (numeralsCount < minNumerals) {
			passwordSpace.addRandomCharsToPasswordBuffer(PasswordCharSet.CharacterCategory.NUMERALS, minNumerals - numeralsCount);
		}
	}

	@Override
	public void validate(char[] password) throws InvalidPasswordException {
		// Uses the same Utils.countNumerals helper as seed, so the two agree on what counts as a
		// numeral.
		int numNumerals = Utils.countNumerals(password);
		if (numNumerals < minNumerals) {
			throw new InvalidPasswordException("Password should contain at least " + minNumerals + " numerals");
		}
	}

	public Integer getMinNumerals() {
		return minNumerals;
	}

}
