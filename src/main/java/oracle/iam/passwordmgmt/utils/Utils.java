package oracle.iam.passwordmgmt.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.iam.passwordmgmt.domain.generator.PasswordCharSet;

/**
 * Holds only static helpers. Being abstract prevents it from being instantiated directly.
 */
public abstract class Utils
{
    /*
     * Converts an array of characters into a list of Character objects.
     * @param charArray    Array of characters to be converted into a list.
     * @return List of characters created from the specified array of characters.
     */
    public static List<Character> toCharacterList(char[] charArray) 
    {
         List<Character> characterList = new ArrayList<Character>();
         // A null array throws NullPointerException. Each char is boxed into a Character.
         for (char character : charArray)
         {
            characterList.add(character);
         }
         return characterList;
    }
    
    /**
     * Returns a list of characters created from the set of characters.
     * @param charSet Set of characters.
     * @return List of characters.
     */
    public static List<Character> getAsList(Set<Character> charSet)
    {
       List<Character> charList = new ArrayList<Character>();
       // The element order follows the set's iteration order.
       charList.addAll(charSet);
       return charList;
    }
    
    /**
     * Counts the number of unique characters in the character list.
     * @param charList List of characters.
     * @return Number of unique characters.
     */
    public static int countUniqueChars(List<Character> charList)
    {
    	// For example, ['a', 'b', 'a'] gives 2.
    	Set<Character> uniqueChars = new HashSet<Character>();
    	
    	for (Character character : charList)
    	{
    		uniqueChars.add(character);
    	}
    	
    	return uniqueChars.size();
    }
	
	 /**
	  * Counts the number of numerals in the list of characters.
	  * @param charList List of characters.
	  * @return Numerals count.
	  */
	 public static int countNumerals(List<Character> charList)
	 {
		 int numeralsCount = 0;
		 for (Character character : charList)
		 {
			 // Character.isDigit also accepts non-ASCII Unicode digits.
			 if (Character.isDigit(character))
			 {
				numeralsCount++; 
			 }
		 }
		 return numeralsCount;
	 }
	 
	 public static int countNumerals(char[] charArray)
	 {
		 int numeralsCount = 0;
		 // The loop variable boxes each char. The counting matches the List overload.
		 for (Character character : charArray)
		 {
			 if (Character.isDigit(character))
			 {
				numeralsCount++; 
			 }
		 }
		 return numeralsCount;
	 }	 
	 
	 /**
	  * Counts the number of upper case characters in the list of characters.
	  * @param charList List of characters.
	  * @return Upper case characters count.
	  */
	 public static int countUpperCaseChars(List<Character> charList)
	 {
		 int count = 0;
		 for (Character character : charList)
		 {
			 // Letters that have no case are counted by neither this method nor
			 // countLowerCaseChars.
			 if (Character.isUpperCase(character))
			 {
				count++; 
			 }
		 }
		 return count;
	 }
	 
	 public static int countUpperCaseChars(char[] charArray)
	 {
		 int count = 0;
		 for (Character character : charArray)
		 {
			 if (Character.isUpperCase(character))
			 {
				count++; 
			 }
		 }
		 return count;
	 } 	 
	 
	 /**
	  * Counts the number of lower case characters in the list of characters.
	  * @param charList List of characters.
	  * @return Lower case characters count.
	  */
	 public static int countLowerCaseChars(List<Character> charList)
	 {
		 int count = 0;
		 for (Character character : charList)
		 {
			 if (Character.isLowerCase(character))
			 {
				count++; 
			 }
		 }
		 return count;
	 }
	 
	 public static int countLowerCaseChars(char[] charArray)
	 {
		 int count = 0;
		 for (Character character : charArray)
		 {
			 if (Character.isLowerCase(character))
			 {
				count++; 
			 }
		 }
		 return count;
	 } 	 
	 
	 /**
	  * Counts the number of special characters in the character array.
	  * @param charArray Character array.
	  * @return Special characters count.
	  */
	 public static int countSpecialChars(char[] charArray)
	 {
		 // The special character set is rebuilt from PasswordCharSet.SPECIAL_CHARACTERS on every
		 // call.
		 Set<Character> specialChars = Utils.getSpecialChars();
		 
		 int count = 0;
		 for (int i = 0; i < charArray.length ; i++)
		 {
		   // The char is boxed to a Character for the set lookup.
		   if (specialChars.contains(charArray[i]))
			{
				count++;
			}	 
		 }
		 return count;
	 }
	 
	 
	 /**
	  * Counts the number of alpha numberal characters within the list of characters.
	  * @param charList List of characters.
	  * @return Alpha numerals count.
	  */
	 public static int countAlphanumerals(List<Character> charList)
	 {
		 int count = 0;
		 for (Character character : charList)
		 {
			 // For example, "a1!" gives 2: the letter and the digit count, and '!' does not.
			 if (Character.isLetter(character) || Character.isDigit(character))
			 {
				count++; 
			 }
		 }
		 return count;
	 }
	 
	 public static int countAlphanumerals(char[] charArray)
	 {
		 int count = 0;
		 for (Character character : charArray)
		 {
			 if (Character.isLetter(character) || Character.isDigit(character))
			 {
				count++; 
			 }
		 }
		 return count;
	 } 	 
	 
	 /**
	  * Returns the special characters supported for password policies.
	  * @return  Set containing the special characters.
	  */
	 private static Set<Character> getSpecialChars()
	 {
		 // Returns a new HashSet on each call, so callers can modify it without touching the
		 // source array.
		 return Utils.getAsSet(PasswordCharSet.SPECIAL_CHARACTERS);
	 }
	
	 /**
	  * Creates a set of characters from the character array.
	  * @param charArray Array of character objects.
	  * @return Set containing character objects.
	  */
	 public static Set<Character> getAsSet(Character[] charArray)
	 {
		 Set<Character> characters = new HashSet<Character>();
		 // Duplicate entries collapse into one. A null array throws NullPointerException.
		 characters.addAll(Arrays.asList(charArray));
		 return characters;
	 }
	 
    /**
     * Returns the number of special characters in the list of password characters.
     * @param passwordBuffer List of password characters.
     * @return Number of special characters in the specified list of password characters.
     */
    public static int countSpecialChars(List<Character> passwordBuffer)
    {
       int count = 0;
  	   Set<Character> specialChars = Utils.getSpecialChars();
       for (Character character : passwordBuffer)
  	   {
  	      if (specialChars.contains(character))
   	      {
  	    	 count++;   
   	      }
  	   } 
  	   
  	   return count;
    }
    
    public static boolean isSpecialCharacter(Character character)
    {
    	// Rebuilds the special character set on each call.
    	return Utils.getSpecialChars().contains(character);
    }
	 
	 /**
	  * Converts the list of characters into a character array.  
	  * @param charList List of characters.
	  * @return Character array.
	  */
	 public static char[] toCharArray(List<Character> charList)
	 {
		 int passwordLength = charList.size();
		 char[] passwordCharArray = new char[passwordLength];
         for (int i = 0; i < passwordLength ; i++)
         {
            // Unboxes each element, so a null element throws NullPointerException.
            passwordCharArray[i] = charList.get(i);
         }
         return passwordCharArray;
	 }
	 
	 /**
	  * Shuffles the characters of the list in place, keeping the first character where it is.
	  * @param passwordCharList List of password characters.
	  */
	 public static void shufflePassword(List<Character> passwordCharList)
	 {
		    // A null or empty list is left as it is. A single-element list has an empty tail, so
		    // nothing moves.
		    if (passwordCharList == null || passwordCharList.size() == 0)
		    {
		    	return; 
		    }
		    // subList is a view backed by the caller's list, so shuffling it reorders positions 1
		    // to size-1 of that list in place. Index 0 keeps its character.
		    List<Character> shuffledSubList = passwordCharList.subList(1, passwordCharList.size());
			Collections.shuffle(shuffledSubList);
	 }
	 
	 public static String getAsString(Set<Character> chars)
	 {
		 // Characters are joined with no separator, in the set's iteration order. For example,
		 // {'a', 'b'} gives "ab" or "ba".
		 StringBuffer allowedCharsBuffer = new StringBuffer();
		 for (Character character : chars)
		 {
			allowedCharsBuffer.append(character); 
		 }
		 
		 return allowedCharsBuffer.toString();
	 }
	 
	 public static String getStringSetAsString(Set<String> strings)
	 {
	    StringBuffer buffer = new StringBuffer();
	    for (String string : strings)
	    {
	    	buffer.append(string);
	    	buffer.append(" , ");
	    }
	    // An empty set gives an empty string.
	    if (buffer.length() > 0)
	    {
	    	buffer.setLength(buffer.length()-3);
	    }
	    
	    return buffer.toString();
	 }
}
