package com.green.hand.library;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

// Stand-in for EmojiManager (com.green.hand.library): the emoji the board offers, as Unicode text
// (the smileys U+1F600 to U+1F64F) that a TextView shows as it is.
public class EmojiManager {

    private static final List<String> EMOJIS = new ArrayList<>();

    public static void init(Context context) {
        if (EMOJIS.isEmpty()) {
            for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
                EMOJIS.add(new String(Character.toChars(codePoint)));
            }
        }
    }

    public static List<String> getEmojis() {
        return EMOJIS;
    }
}
