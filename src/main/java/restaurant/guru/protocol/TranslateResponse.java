/*
 * Holds the server's translated text, which Gson reads from the text key.
 */
package restaurant.guru.protocol;

import com.google.gson.annotations.SerializedName;

/**
 * A translated text.
 */
public class TranslateResponse extends DefaultResponse {
    @SerializedName("text") public String text;
}
