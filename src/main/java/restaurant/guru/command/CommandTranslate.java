/*
 * Sends a text, an optional source language and a target language to the translate call.
 * processResponse stores the translated text and, when there is one, reports progress 100 to the
 * listener.
 */
package restaurant.guru.command;

import restaurant.guru.protocol.RestaurantGuideProtocol;
import restaurant.guru.protocol.TranslateResponse;

import retrofit2.Call;

/**
 * Translates a text into the target language, from the given language or a detected one. The
 * listener gets the result as progress 100; it is then read with getTranslatedText.
 */
public class CommandTranslate extends ProtocolCallCommand<TranslateResponse> {
    private final String text;
    private final String sourceLanguage;
    private final String targetLanguage;
    private String translatedText;

    public CommandTranslate(String text, String targetLanguage, ICommand listener) {
        // The source language is null here, which leaves the language of the text to be detected.
        this(text, null, targetLanguage, listener);
    }

    public CommandTranslate(String text, String sourceLanguage, String targetLanguage, ICommand listener) {
        super(listener);
        this.text = text;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    @Override
    Call<TranslateResponse> createCall(RestaurantGuideProtocol service, long appId, String deviceId, String locale) throws Exception {
        return service.translate(appId, deviceId, locale, text, sourceLanguage, targetLanguage);
    }

    @Override
    boolean processResponse(TranslateResponse response, ProtocolError error) {
        // The text is stored before the null check, so getTranslatedText returns null after an
        // answer without text.
        translatedText = response.text;
        if (translatedText == null) {
            // An answer without text gives no progress report and a false result.
            return false;
        }
        if (listener != null) {
            // Progress 100 is the only signal, shown here, that the translation is ready to read.
            listener.onCommandProgress(this, 100);
        }
        return true;
    }

    public String getTranslatedText() {
        return translatedText;
    }
}
