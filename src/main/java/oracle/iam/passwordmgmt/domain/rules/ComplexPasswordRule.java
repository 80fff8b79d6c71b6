package oracle.iam.passwordmgmt.domain.rules;

import java.util.ArrayList;
import java.util.List;

import oracle.iam.passwordmgmt.domain.generator.PasswordSpace;
import oracle.iam.passwordmgmt.exception.InvalidPasswordException;

/* A complex password must contain characters from at least 3 of the 5 categories :
 *	- English Uppercase characters [A-Z]  
 * 	- English Lowercase characters [a-z]  
 *	- Decimal Digits [0-9]  
 * 	- Special characters [$,%,^,.. etc]  
 * 	- Unicode characters
 */

public class ComplexPasswordRule extends PasswordRule {
	
	/**
	 * Used both for validation and for constraining generated passwords to at least 6 characters.
	 */
	private static final int COMPLEX_PASSWORD_MIN_LENGTH = 6;
	private static final int MIN_CHAR_CATEGORIES = 3;

	private static final PasswordRule MIN_LENGTH_RULE = new MinLengthRule(COMPLEX_PASSWORD_MIN_LENGTH);
	
	/**
	 * The order matters: seed() uses the first MIN_CHAR_CATEGORIES entries, which are upper case,
	 * lower case and numerals.
	 */
	private static final List<PasswordRule> CHARACTER_CATEGORY_RULES = getCharacterCategoryRules();
	/**
	 * This is 5, counted from the list, so adding a category changes the denominator in the error
	 * message.
	 */
	private static final Integer NUM_CHAR_CATEGORIES = CHARACTER_CATEGORY_RULES.size();
	
	
	public static List<PasswordRule> getCharacterCategoryRules() {
		List<PasswordRule> passwordRules = new ArrayList<PasswordRule>();
		passwordRules.add(new MinUpperCaseRule(1));
		passwordRules.add(new MinLowerCaseRule(1));
		passwordRules.add(new MinNumeralsRule(1));
		passwordRules.add(new MinSpecialCharsRule(1));
		passwordRules.add(new MinUnicodeCharsRule(1));
		return passwordRules;
	}
	
	/**
	 * Each category rule that throws counts as missing. For example, "abc123" lacks upper case,
	 * special and Unicode, so 5 - 3 = 2 found, which is below 3 and fails.
	 */
	public void validateContainsCharsFromAtLeastThreeCategories(char[] password) throws InvalidPasswordException{
		int numCategoriesNotFound = 0;
		for(PasswordRule passwordRule : CHARACTER_CATEGORY_RULES) {
			try {
				passwordRule.validate(password);
			}
			catch(InvalidPasswordException e) {
				// MinUnicodeCharsRule never throws, so the Unicode category always counts as
				// found. In practice only two of the other four categories are needed.
				numCategoriesNotFound++;
			}
		}
		int numCategoriesFound = NUM_CHAR_CATEGORIES - numCategoriesNotFound;
		
		if(numCategoriesFound < MIN_CHAR_CATEGORIES) {
			throw new InvalidPasswordException("Password should contain characters from at least " + MIN_CHAR_CATEGORIES
										+ " of the following " + NUM_CHAR_CATEGORIES +" categories :" 
										+ "English Uppercase characters [A-Z]" + ","
										+ "English Lowercase characters [a-z]" + ","
										+ "Decimal Digits [0-9]" + ","
										+ "Special characters [$,%,^,.. etc]" + ","
										+ "Unicode characters"); 
		}
	}
	
	@Override
	public void validate(char[] password) throws InvalidPasswordException {
		// Length is checked first, so a short password reports the length error instead of the
		// category error.
		validateLength(password);
		validateContainsCharsFromAtLeastThreeCategories(password);
	}
	
	void validateLength(char[] password) throws InvalidPasswordException {
		new MinLengthRule(COMPLEX_PASSWORD_MIN_LENGTH).validate(password);
	}
	
	/**Satisfies the {@link MinLengthRule}, therefore limiting the {@link PasswordSpace} to random passwords which have a minimum length of {@value #COMPLEX_PASSWORD_MIN_LENGTH} characters
	 */
	@Override
	public void constrain(PasswordSpace passwordSpace) {
		MIN_LENGTH_RULE.constrain(passwordSpace);
	}
	
	/**Adds at least 1 character from each of the first 3 (upper case, lower case and number) of the 5 categories provided {@link ComplexPasswordRule#getCharacterCategoryRules()}
	 * 
	 */
	@Override
	public void seed(PasswordSpace passwordSpace) {
		// Seeds one upper-case, one lower-case and one numeral character, which together meet the
		// three-category minimum.
		for(int i=0; i<MIN_CHAR_CATEGORIES; i++) {
			CHARACTER_CATEGORY_RULES.get(i).seed(passwordSpace);
		}
	}
	
}
