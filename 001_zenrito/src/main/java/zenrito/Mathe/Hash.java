/*
 * Computes SHA-1 and MD5 digests of a string's UTF-8 bytes and returns each digest as lowercase
 * hex text. Both public methods pass their raw digest to one shared private formatter.
 */
package zenrito.Mathe;

import java.security.MessageDigest;
import java.util.Formatter;

public class Hash {
public static String calculate_SHA1_Hash(String text)
        throws Exception
{
MessageDigest md;
byte[] hash;
md = MessageDigest.getInstance("SHA1");
md.reset();
md.update(text.getBytes("utf8"));
hash = md.digest();
return(byteArray2Hex(hash));
}


public static String calculate_MD5_Hash(String text)
        throws Exception
{
MessageDigest md;
byte[] hash;
md = MessageDigest.getInstance("MD5");
md.reset();
md.update(text.getBytes("utf8"));
hash = md.digest();
return(byteArray2Hex(hash));
}


private static String byteArray2Hex(byte[] hash)
{
Formatter formatter;
formatter = new Formatter();
for (byte b : hash)
    {
    // %02x pads each byte to two digits, so a 20-byte SHA-1 digest becomes 40 characters; a
    // negative byte prints as its unsigned value, e.g. -1 as ff.
    formatter.format("%02x", b);
    }
return(formatter.toString());
}


}
