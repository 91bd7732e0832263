/*
 * Reads an app asset as UTF-8 text in one stateless instance method, and logs read errors.
 */
package com.belrozo.YueZhu.Utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    /**
     * Text of the asset fileName, or "" when it cannot be read.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops the line breaks, so the result is the lines joined with nothing
                // between them; JSON does not need breaks between its tokens.
                sb.append(line);
            }
        } catch (IOException e) {
            Logger.e(e.getMessage());
            return "";
        }
        return sb.toString();
    }
}
