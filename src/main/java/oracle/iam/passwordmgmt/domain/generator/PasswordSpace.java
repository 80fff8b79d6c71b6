package oracle.iam.passwordmgmt.domain.generator;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.passwordmgmt.exception.InconsistentPasswordRulesException;
import oracle.iam.passwordmgmt.utils.Utils;

/**
 * Represents what the password rules allow a generated password: the characters it is drawn from,
 * its length and occurrence limits, and the password buffer built so far. Each limit set here only
 * narrows a limit set before it.
 */
public class PasswordSpace
{
	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * Insertion order keeps the candidate list in a fixed order, so the only randomness is RANDOM.
	 */
	private Set<Character> passwordCharacters = new LinkedHashSet<Character>();
	private List<Character> passwordBuffer = new ArrayList<Character>();
	/**
	 * These defaults mean no limit. The setters below only tighten them.
	 */
	private int minLength = 0;
	private int maxLength = Integer.MAX_VALUE;
	private int maxRepeatedChars = Integer.MAX_VALUE;
	/**
	 * A category with no entry here has no occurrence limit.
	 */
	private Map<PasswordCharSet.CharacterCategory, Integer> maxOccurences = new EnumMap<PasswordCharSet.CharacterCategory, Integer>(PasswordCharSet.CharacterCategory.class);

	/**
	 * Creates a PasswordSpace whose characters are A-Z, a-z, 0-9 and the special characters.
	 */
	public PasswordSpace()
	{
		for (char character = 'A'; character <= 'Z'; character++)
		{
			passwordCharacters.add(character);
			passwordCharacters.add(Character.toLowerCase(character));
		}
		for (char character = '0'; character <= '9'; character++)
		{
			passwordCharacters.add(character);
		}
		passwordCharacters.addAll(Utils.getAsSet(PasswordCharSet.SPECIAL_CHARACTERS));
	}

	/**
	 * Replaces the characters a password is generated from. The set is kept by reference.
	 * @param passwordCharacters Characters a password may be generated from.
	 */
	public void setPasswordCharacters(Set<Character> passwordCharacters)
	{
		this.passwordCharacters = passwordCharacters;
	}

	/**
	 * Removes characters from those a password is generated from. The set given to
	 * setPasswordCharacters is copied first, so the caller's set is left as it is.
	 * @param characters Characters to be removed.
	 */
	public void removeCharacters(Set<Character> characters)
	{
		passwordCharacters = new LinkedHashSet<Character>(passwordCharacters);
		passwordCharacters.removeAll(characters);
	}

	public void setMinLength(Integer minLength)
	{
		// The larger minimum wins. setMinLength(8) followed by setMinLength(6) stays at 8.
		this.minLength = Math.max(this.minLength, minLength);
	}

	public void setMaxLength(Integer maxLength)
	{
		// A maximum below the minimum is accepted here. buildPassword only fails once the buffer
		// has been padded past it.
		this.maxLength = Math.min(this.maxLength, maxLength);
	}

	public void setMaxRepeatedChars(Integer maxRepeatedChars)
	{
		this.maxRepeatedChars = Math.min(this.maxRepeatedChars, maxRepeatedChars);
	}

	/**
	 * Limits how many characters of a category a generated password may hold.
	 * @param category Character category.
	 * @param maxOccurences Maximum number of characters of the category.
	 */
	public void setMaxOccurences(PasswordCharSet.CharacterCategory category, Integer maxOccurences)
	{
		Integer current = this.maxOccurences.get(category);
		// The first limit for a category is stored as given, and later ones can only lower it.
		this.maxOccurences.put(category, current == null ? maxOccurences : Math.min(current, maxOccurences));
	}

	public int getMinLength()
	{
		return minLength;
	}

	public int getMaxLength()
	{
		return maxLength;
	}

	/**
	 * Returns the characters of the password built so far. The list is live: changes to it change
	 * the password.
	 * @return List of password characters.
	 */
	public List<Character> getPasswordBuffer()
	{
		return passwordBuffer;
	}

	/**
	 * This adds the character without checking the repeat or category limits, so the counts can go
	 * past a maximum.
	 */
	public void addCharacterToBuffer(Character character)
	{
		passwordBuffer.add(character);
	}

	/**
	 * Adds random characters of a category, taken from the characters of this password space.
	 * @param category Character category.
	 * @param numChars Number of characters to be added.
	 */
	public void addRandomCharsToPasswordBuffer(PasswordCharSet.CharacterCategory category, int numChars)
	{
		// Each pick recomputes the full categories and frequencies, so later picks respect the
		// characters added before them.
		for (int i = 0; i < numChars; i++)
		{
			passwordBuffer.add(getRandomCharacter(category));
		}
	}

	/**
	 * Adds random characters of any category, taken from the characters of this password space.
	 * @param numChars Number of characters to be added.
	 */
	public void addCharactersToBuffer(int numChars)
	{
		addRandomCharsToPasswordBuffer(null, numChars);
	}

	/**
	 * Picks a random character of the category (any category when null) of which the limits allow
	 * one more.
	 */
	private Character getRandomCharacter(PasswordCharSet.CharacterCategory category)
	{
		// This is computed before the new character is added. A category at its maximum is
		// excluded for this pick.
		List<PasswordCharSet.CharacterCategory> fullCategories = getFullCategories();
		List<Character> candidates = new ArrayList<Character>();
		for (Character character : passwordCharacters)
		{
			if ((category == null || category.contains(character)) && canAdd(character, fullCategories))
			{
				candidates.add(character);
			}
		}
		// An empty pool is a rule conflict, not bad luck. For example, a minimum of one uppercase
		// with only digits allowed throws here.
		if (candidates.isEmpty())
		{
			throw new InconsistentPasswordRulesException("No password character is left to add" + (category == null ? "" : " of category " + category));
		}
		return candidates.get(RANDOM.nextInt(candidates.size()));
	}

	private boolean canAdd(Character character, List<PasswordCharSet.CharacterCategory> fullCategories)
	{
		// This counts occurrences anywhere in the buffer, not consecutive runs. With a maximum of
		// 2 and "aXa" in the buffer, a third 'a' is refused.
		if (Collections.frequency(passwordBuffer, character) >= maxRepeatedChars)
		{
			return false;
		}
		for (PasswordCharSet.CharacterCategory fullCategory : fullCategories)
		{
			// A character in any full category is refused, even when the caller asked for another
			// category or for any.
			if (fullCategory.contains(character))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Returns the categories of which the buffer already holds the maximum occurrences.
	 */
	private List<PasswordCharSet.CharacterCategory> getFullCategories()
	{
		List<PasswordCharSet.CharacterCategory> fullCategories = new ArrayList<PasswordCharSet.CharacterCategory>();
		for (Map.Entry<PasswordCharSet.CharacterCategory, Integer> maxOccurence : maxOccurences.entrySet())
		{
			// A category at exactly its maximum is full. A maximum of 0 makes a category full from
			// the start.
			if (countChars(maxOccurence.getKey()) >= maxOccurence.getValue())
			{
				fullCategories.add(maxOccurence.getKey());
			}
		}
		return fullCategories;
	}

	private int countChars(PasswordCharSet.CharacterCategory category)
	{
		int count = 0;
		for (Character character : passwordBuffer)
		{
			if (category.contains(character))
			{
				count++;
			}
		}
		return count;
	}
}
