/*
 * Hashes a string to 64 bits as hex: hash32 mixes chars with wrapping xor-multiply steps plus
 * shift mixing, hash64 joins it with String.hashCode, and hashHex drops leading zeros, giving at
 * most 16 digits.
 */
package cdv.nanan.mobilestation.tools;

class StringHasher 
{
	static int seed = -2023358767;
	static int offset = 0;
	public static int hash32(String str){  
        int h = -2128831035;  
        for (int i = 0; i < str.length(); i++) {  
            h = (h ^ str.charAt(i)) * 16777619;  
        }  
		h += (h << 13);
		h ^= (h >> 7);
		h += (h << 3);
		h ^= (h >> 17);
		h += (h << 5);
        return h;  
      }  
	public static long hash64(String str){
		int code = str.hashCode();
		// Masking with 0xFFFFFFFFL stops a negative hash32 from sign-extending into the upper
		// half.
		long h = hash32(str) & 0xFFFFFFFFL;
		// hash32 fills the lower 32 bits and String.hashCode the upper 32 bits.
		h |= ((long)code)<<32;		
		return h;
	}
	public static String hashHex(String str){
		return Long.toHexString(hash64(str));
	}

}
