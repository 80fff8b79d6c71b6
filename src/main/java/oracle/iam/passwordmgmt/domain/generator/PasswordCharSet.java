package oracle.iam.passwordmgmt.domain.generator;

import oracle.iam.passwordmgmt.utils.Utils;

/**
 * Characters supported for password policies, and the categories that the rules count them in.
 */
public class PasswordCharSet
{
	/**
	 * Special characters: the printable ASCII punctuation.
	 */
	public static final Character[] SPECIAL_CHARACTERS = {'!', '"', '#', '$', '%', '&', '\'', '(', ')', '*', '+', ',', '-', '.', '/',
		':', ';', '<', '=', '>', '?', '@', '[', '\\', ']', '^', '_', '`', '{', '|', '}', '~'};

	/**
	 * Category of password characters. A character may be in several categories, for example 'a' is
	 * in LOWERCASE, ALPHABETS and ALPHANUMERALS.
	 */
	public enum CharacterCategory
	{
		/**
		 * The categories overlap. A full category in PasswordSpace therefore also blocks
		 * characters that are counted in other categories.
		 */
		UPPERCASE, LOWERCASE, NUMERALS, SPECIAL_CHAR, ALPHABETS, ALPHANUMERALS;

		/**
		 * Tells whether the character is in this category, tested the way Utils and the rules count it.
		 * @param character Character to be tested.
		 * @return true if the character is in this category.
		 */
		public boolean contains(Character character)
		{
			switch (this)
			{
				case UPPERCASE:
					// These tests are Unicode-wide, so uppercase letters outside A-Z also count. A
					// null character throws NullPointerException on unboxing.
					return Character.isUpperCase(character);
				case LOWERCASE:
					return Character.isLowerCase(character);
				case NUMERALS:
					return Character.isDigit(character);
				case SPECIAL_CHAR:
					return Utils.isSpecialCharacter(character);
				case ALPHABETS:
					return Character.isLetter(character);
				// This branch covers ALPHANUMERALS and any constant added later without a case of
				// its own.
				default:
					return Character.isLetter(character) || Character.isDigit(character);
			}
		}
	}
}
