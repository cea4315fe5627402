/*
 * Computes MD5 digests as 32-character uppercase hex, for strings and for file contents. Both
 * methods return null on failure and leave a reason in the errorMsg field, so one instance keeps
 * the last error it hit.
 */
package com.yw.swj.utils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 字符串和文件的 MD5 计算
 */

public class Md5Util {

    /**
     * Last failure reason; it is overwritten by each failing call and kept after later successful
     * calls.
     */
    String errorMsg;
    /**
     * Not read by either method; both request "MD5" directly.
     */
    String algorithm = "Md5";

    public String md5(String str)
    {

        String result;

        if (null == str) {
            errorMsg = "str is null";
            result = null;
        }

        else
        {
            try
            {
                MessageDigest md = MessageDigest.getInstance("MD5");
                // getBytes uses the platform default charset, so a non-ASCII string hashes
                // according to that charset.
                md.update(str.getBytes());
                byte b[] = md.digest();

                int i;

                StringBuffer buf = new StringBuffer("");
                for (int offset = 0; offset < b.length; offset++) {
                    // Java bytes are signed, so negatives are shifted into 0 to 255, e.g. -1
                    // becomes 255, giving "ff"; values under 16 get a leading zero, e.g. 10 gives
                    // "0a", so each byte yields two digits.
                    i = b[offset];
                    if (i < 0)
                        i += 256;
                    if (i < 16)
                        buf.append("0");
                    buf.append(Integer.toHexString(i));
                }

                result = buf.toString().toUpperCase();
            }

            catch (NoSuchAlgorithmException e) {

                e.printStackTrace();
                errorMsg = "Exception："+ e.getMessage();
                result = null;
            }
        }

        return result;
    }

    public String fileMd5(String path) {

        MessageDigest md;
        FileInputStream in;
        String result;

        byte[] buffer = new byte[1024];
        int len;

        try
        {
            md = MessageDigest.getInstance("MD5");
            in = new FileInputStream(new File(path));

            while ((len = in.read(buffer, 0, 1024)) != -1)
            {
                md.update(buffer, 0, len);
            }

            in.close();
            // Signum 1 reads the digest as a positive number; toString(16) drops leading zeros, so
            // a digest starting 0x0f gives 31 digits, which the loop pads back to 32.
            BigInteger bigInt = new BigInteger(1, md.digest());

            result = bigInt.toString(16).toUpperCase();

            while (result.length() < 32)
            {
                result = "0" + result;
            }
        }
        catch (Exception e)
        {
            // Covers a missing file, a read error and a null path alike.
            e.printStackTrace();
            errorMsg = "Exception："+ e.getMessage();
            result = null;
        }

        return result;
    }
}
