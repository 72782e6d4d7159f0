package com.app.lib.utility;

/**
 * Static Base64 Encoder and Decoder working on Byte Arrays
 */
public final class Base64Codec {

	/**
	 * Index equals the 6-bit value: 0-25 upper case, 26-51 lower case, 52-61 digits, 62 '+', 63
	 * '/'.
	 */
	private static final byte[] ALPHABET = {
		'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M',
        'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
        'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm',
        'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/'
        } ;
	
	/**
	 * <p>
	 * Decode Base64 Input Bytes into the original Bytes using the {@link #ALPHABET} mapping.
	 * Whitespace is skipped, trailing '=' Padding is counted and Decoding stops at the first '='.
	 * </p>
	 * @param b Input Byte Array to be Decoded
	 * @return Decoded Byte Array, or null if an illegal Character is found
	 */
	public static byte[] decode(byte[] b) { 

        // Check special case
        int sLen = b.length;
        // Sizes the buffer from whole 4-character groups; fewer than 4 input bytes returns empty.
        int decodedLength = (sLen/4) * 3;
        if (decodedLength == 0) return new byte[0];

        byte[] decodedBytes = new byte[decodedLength];
        int padChars = 0 ;

        // Strip trailing whitespace and count '=' Padding at the end
        while (true) {
        	// Assumes the input is not all whitespace or padding, or sLen falls below zero.
        	byte last = b[sLen - 1];
        	if (last != '\n' && last != '\r' && last != ' ' && last != '\t') {
        		if (last != '=') {
        			break;
        		}
        		padChars++;
        	}
        	sLen--;
        }

        byte currentC = 0;
        int raw = 0;
		int bytesWritten = 0;
		int charCount = 0;
		int decLen = 0;
        for(int i = 0; i < sLen; i++) {
        	if((currentC = b[i]) == '=') {
        		break;
        	}
        	
        	if( currentC == '\n' || 
        		currentC == '\r' || 
        		currentC == ' '  || 
        		currentC == '\t' ) continue;

        	if (currentC >= 'A' && currentC <= 'Z') {
        		raw = currentC - 'A';
        	} else if (currentC >= 'a' && currentC <= 'z') {
        		// 'a' is 97, and 97 - 71 = 26.
        		raw = currentC - 71; // 'a' maps to 26
        	} else if (currentC >= '0' && currentC <= '9') {
        		// '0' is 48, and 48 + 4 = 52.
        		raw = currentC + 4; // '0' maps to 52
        	} else if (currentC == '+') {
        		raw = 62;
        	} else {
        		if (currentC != '/') {
        			// Any byte outside the alphabet, whitespace or '=' makes the whole decode
        			// return null.
        			return null;
        		}
        		raw = 63;
        	}
        	
        	// Only the low 24 bits matter; older bits shift out of the bytes written.
        	decLen = (decLen << 6) | (byte) raw;
        	if(charCount % 4 == 3) { //Every Fourth Character completes 3 Bytes
        		decodedBytes[bytesWritten++] = (byte)(decLen >> 16 & 0xff) ;
        		decodedBytes[bytesWritten++] = (byte)(decLen >> 8 & 0xff) ;
        		decodedBytes[bytesWritten++] = (byte)(decLen) ;
        	}
        	charCount++;
        }
        
		//Padding
		
		if(padChars > 0) {
			// With "TQ==", two chars give 12 bits; shifting by 12 aligns them so >>16 yields the
			// byte 'M'.
			int shifted = decLen << (6*padChars) ; //Shifts the remaining bits into place for each missing Character
			decodedBytes[bytesWritten++] = (byte)(shifted >> 16 & 0xff) ;
			if(padChars == 1) {
				decodedBytes[bytesWritten++] = (byte)(shifted >> 8 & 0xff) ;
			}
		}
		
		decodedLength = bytesWritten;
		// Trims the buffer to the bytes actually written, which padding makes fewer than the
		// estimate.
		byte[] tempDec = new byte[decodedLength];
		System.arraycopy(decodedBytes, 0, tempDec, 0, decodedLength);
		
        return tempDec;
    }
	
	//76 Characters Per Line
	public static String encodeChunked(byte[] b) {
		 // Four output characters per three input bytes; the +3 and line allowance cover padding
		 // and breaks.
		 int oLen = (b.length << 2) / 3;
		 byte[] out = new byte[oLen + ((oLen / 76) + 3)] ;
		 
		 int b0, b1, b2 ; //24 Bits from Three Input Bytes
		 int IDX = 0 ; //Output Index
		 int LLen = 0 ; //Line Breaks Written So Far
		 int LINE_BREAK = 76 ;
		 // Whole 3-byte groups; the 1 or 2 leftover bytes are handled after the loop.
		 int b64Len = b.length - (b.length % 3) ; //If less then 3 it goes to 0 Length
		
		for(int i = 0; i < b64Len; i += 3) {
			 b0 = b[i] & 0xff ;
			 b1 = b[i + 1] & 0xff ;
			 b2 = b[i + 2] & 0xff ;
			 out[IDX++] = ALPHABET[b0 >> 2] ; //Writes Top Six Bits
			 out[IDX++] = ALPHABET[((b0 & 0x03) << 4) | (b1 >> 4)] ; //Writes Bits From B0 and 4 Top Bits from B1
			 out[IDX++] = ALPHABET[((b1 & 0x0F) << 2) | (b2 >> 6)] ; //Writes Bits From B1 and 2 Top Bits from B2
			 out[IDX++] = ALPHABET[(b2 & 0x3F) ] ; //Writes Bits from B2
			 
			 // Subtracting breaks written makes the count exclude newlines, so a break follows
			 // every 76 output characters.
			 if( (IDX - LLen) % LINE_BREAK == 0 && IDX != 0 ) {
				 out[IDX++] = '\n' ;
				 LLen++ ;
			 }
			 
		}
		
		/*
		 * Handle Less Then 3 Part 
		 */
		
		switch(b.length % 3) {
			case 1:
				// 2 Base64 Chars and 2 Pad Characters
				b0 = b[b64Len] & 0xff ;
				out[IDX++] = ALPHABET[b0 >> 2] ; //Getting Top Six Bits from Byte
				// Low two bits of the last byte become the top of the second character; remaining
				// bits are zero.
				out[IDX++] = ALPHABET[(b0 & 0x03) << 4 ] ; //Getting Bottom Two Bits From Byte
				out[IDX++] = '='; //Padding
				out[IDX++] = '='; //Two Pad Characters
				break;
			case 2: //3 Base64 Chars and One Pad Character
				b0 = b[b64Len] & 0xff ;
				b1 = b[b64Len + 1] & 0xff;
				out[IDX++] = ALPHABET[b0 >> 2];
				out[IDX++] = ALPHABET[((b0 & 0x03) << 4) | (b1 >> 4)];
				// Low four bits of b1 shifted up two fill the third character.
				out[IDX++] = ALPHABET[(b1 & 0x0F) << 2];
				out[IDX++] = '=' ;
				break;
		}
		
		String encoded = new String(out, 0, IDX);
		return encoded;
		
	}
	
	 /**
     * <p>
     * Encode binary data as a single Base64 String without Line Breaks.
     * </p>
     * @param b8 Input Bytes
     * @return Base 64 Enc. Output
     */
	public static String encode(byte[] b8) {
		 int oLen = (b8.length << 2) / 3;
		 // Buffer keeps room for line breaks though none are written here.
		 byte[] out = new byte[oLen + ((oLen / 76) + 3)] ;
		 
		 int b0, b1, b2 ; //24 Bits from Three Input Bytes
		 int IDX = 0 ; //Output Index
		 // Whole 3-byte groups; 1 or 2 leftover bytes get padding below.
		 int b64Len = b8.length - (b8.length % 3) ; //If less then 3 it goes to 0 Length
		
		for(int i = 0; i < b64Len; i += 3) {
			 b0 = b8[i] & 0xff ;
			 b1 = b8[i + 1] & 0xff ;
			 b2 = b8[i + 2] & 0xff ;
			 out[IDX++] = ALPHABET[b0 >> 2] ; //Writes Top Six Bits
			 out[IDX++] = ALPHABET[((b0 & 0x03) << 4) | (b1 >> 4)] ; //Writes Bits From B0 and 4 Top Bits from B1
			 out[IDX++] = ALPHABET[((b1 & 0x0F) << 2) | (b2 >> 6)] ; //Writes Bits From B1 and 2 Top Bits from B2
			 out[IDX++] = ALPHABET[(b2 & 0x3F) ] ; //Writes Bits from B2
		}
		
		// One leftover byte gives two chars and "==", two give three chars and "=".
		switch(b8.length % 3) {
			case 1:
				// 2 Base64 Chars and 2 Pad Characters
				b0 = b8[b64Len] & 0xff ;
				out[IDX++] = ALPHABET[b0 >> 2] ;
				out[IDX++] = ALPHABET[(b0 & 0x03) << 4 ] ;
				out[IDX++] = '=';
				out[IDX++] = '=';
				break;
			case 2: //3 Base64 Chars and One Pad Character
				b0 = b8[b64Len] & 0xff ;
				b1 = b8[b64Len + 1] & 0xff;
				out[IDX++] = ALPHABET[b0 >> 2];
				out[IDX++] = ALPHABET[((b0 & 0x03) << 4) | (b1 >> 4)];
				out[IDX++] = ALPHABET[(b1 & 0x0F) << 2];
				out[IDX++] = '=' ;
				break;
		}
			
		// Built from the default charset, which matches since every output byte is ASCII.
		String encoded = new String(out, 0, IDX);
		
		return encoded ;
	}
	

}
