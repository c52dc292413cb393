/*
 * Turns a millisecond count into an hours:minutes:seconds string, each part padded to two digits.
 * For example, 3723000 gives "01:02:03".
 */
package cdv.nanan.mobilestation.tools;

public class TimeFormatter 
{  
    private int millis;  
  
    public TimeFormatter(int ms) 
    {
        millis = ms;
    }  
  
    /**
     * One-character values gain a leading zero. Longer ones, such as 100 hours, stay as they are.
     */
    private String padTwoDigits(String str) 
    {
        if (str.length() == 1)
        {  
            if (str.equals("0")) 
            {
                str = "00";  
            } 
            else 
            {
                str = "0" + str;  
            }
        }  
        return str;  
    }  
  
    /**
     * Leftover milliseconds under one second are truncated. For example, 1999 gives "00:00:01".
     */
    public String formatDuration() 
    {  
        String hours = String.valueOf(millis / 3600000);  
        String minutes = String.valueOf((millis % 3600000) / 60000);  
        String seconds = String.valueOf(((millis % 3600000) % 60000 / 1000));  
        hours = padTwoDigits(hours);  
        minutes = padTwoDigits(minutes);  
        seconds = padTwoDigits(seconds);  
        return hours + ":" + minutes + ":" + seconds;  
    }  
}
