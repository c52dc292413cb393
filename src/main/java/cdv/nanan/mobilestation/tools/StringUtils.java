/*
 * Counts null and "" as empty; whitespace-only strings are not empty.
 */
package cdv.nanan.mobilestation.tools;

public class StringUtils
{
    public static boolean isEmpty(String input)
    {
        if (input == null || "".equals(input))
            return true;

        return false;
    }
}
