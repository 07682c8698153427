/*
 * Translates a list of reviews into one target language through child translation commands run by
 * MultiTaskCommand, either in order or in parallel. It adds either one CommandTranslateReview per
 * review, or documents that pack several tagged reviews per source language. As each child reports
 * progress, its text goes into translations keyed by review id, and document results are split
 * back into reviews by their tags. An error other than HTTP 200 is forwarded to the listener and
 * stops execution.
 */
package restaurant.guru.command;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import restaurant.guru.protocol.Review;

public class  CommandTranslateReviews extends MultiTaskCommand {

    /**
     * Character limit per document, compared against Java string length.
     */
    private final int MAX_DOCUMENT_SIZE = 512;

    private final String targetLanguage;
    private boolean translationAvailable = true;
    private final Map<String, String> translations = new HashMap<>();

    public CommandTranslateReviews(List<Review> reviews, String targetLanguage, boolean useDocument, ICommand listener, boolean parallel) {
        super(listener, parallel);
        this.targetLanguage = targetLanguage;

        // A null or empty list adds no child commands.
        if(reviews != null && !reviews.isEmpty()) {
            if(!useDocument)
                for (Review review : reviews)
                    addCommand(new CommandTranslateReview(review.id, review.review, review.language, targetLanguage, this), 0);
            else
                createDocument(reviews);
        }
    }

    public Map<String, String> getTranslations() {
        return translations;
    }

    public boolean isTranslationAvailable() {
        return translationAvailable;
    }

    // Groups reviews per source language into tagged documents kept below MAX_DOCUMENT_SIZE
    private void createDocument(List<Review> reviews) {

        Map<String, StringBuilder> documents = new HashMap<>();
        for (Review review : reviews) {

            if(review == null || TextUtils.isEmpty(review.review))
                continue;

            boolean hasLanguage = !TextUtils.isEmpty(review.language);
            // Reviews without a language share the "detect" bucket and are later sent through the
            // constructor without a source language.
            String language = hasLanguage ? review.language : "detect";

            StringBuilder document;

            if(documents.containsKey(language)) {
                document = documents.get(language);
            } else {
                document = new StringBuilder();
                documents.put(language, document);
            }

            // Each review is wrapped as <RID=id>text</RID> so the translated document can be split
            // back by id.
            String entry = String.format("<RID=%1$s>%2$s</RID>", review.id, review.review);
            // The check is strict: a document of 400 characters takes a 100-character entry (500),
            // but a 112-character entry would make 512 and forces a flush.
            if(document.length() + entry.length() < MAX_DOCUMENT_SIZE)
                document.append(entry);
            else {

                // On overflow with an empty bucket, the oversized entry is sent alone and the
                // bucket stays empty. Otherwise the bucket is sent and the entry starts a new one.
                // Entries are never split.
                boolean empty = document.length() == 0;
                String data = empty ? entry : document.toString();
                Command command = hasLanguage ? new CommandTranslate(data, language, targetLanguage, this) :
                        new CommandTranslate(data, targetLanguage, this);
                addCommand(command, 0);

                if(!empty)
                    documents.put(language, new StringBuilder(entry));
            }
        }

        // Sends the buckets still filled after the loop; buckets left empty by an oversized entry
        // are skipped.
        for (Map.Entry<String, StringBuilder> doc : documents.entrySet()) {

            String language = doc.getKey();
            // The "detect" key maps back to automatic source detection.
            boolean hasLanguage = !TextUtils.isEmpty(language) && !"detect".equals(language);

            if(TextUtils.isEmpty(doc.getValue()))
                continue;

            Command command = hasLanguage ? new CommandTranslate(doc.getValue().toString(), language, targetLanguage, this) :
                    new CommandTranslate(doc.getValue().toString(), targetLanguage, this);
            addCommand(command, 0);
        }
    }

    @Override
    public boolean onCommandProgress(Command command, int progress) {

        super.onCommandProgress(command, progress);

        // CommandTranslateReview is a subclass of CommandTranslate, so it must be tested first; in
        // the other order, single-review results would be parsed as tagged documents.
        if(command instanceof CommandTranslateReview) {

            CommandTranslateReview cmd = (CommandTranslateReview) command;
            String result = cmd.getTranslatedText();

            translations.put(cmd.id, result);

        } else if(command instanceof CommandTranslate) {

            CommandTranslate cmd = (CommandTranslate) command;
            String document = cmd.getTranslatedText();

            // The pattern allows whitespace inside the tags, e.g. "< RID = 42 >". DOTALL lets text
            // span lines, and the lazy groups stop at the first closing tag.
            Pattern pattern = Pattern.compile("<\\s*RID\\s*=\\s*(.+?)\\s*>(.+?)<\\s*/\\s*RID\\s*>", Pattern.DOTALL);
            Matcher matcher = pattern.matcher(document);

            while (matcher.find()) {
                if(matcher.groupCount() == 2) {
                    String id = matcher.group(1);
                    String result = matcher.group(2);
                    // A later result for the same id overwrites an earlier one.
                    translations.put(id, result.trim());
                }
            }
        }

        return false;
    }

    @Override
    public boolean onCommandError(Command command, ProtocolError error) {
        // A null error or HTTP 200 keeps translation available. Anything else reports this command
        // to the listener and breaks off the remaining children. Each error overwrites the flag,
        // so a later 200 error sets it back to true.
        translationAvailable = error == null || error.httpCode == 200;

        if(!translationAvailable) {
            if(listener != null)
                listener.onCommandError(this, error);
            breakExecution();
        }

        return super.onCommandError(command, error);
    }

    /**
     * Adds only the review id, so its whole result can be stored under that id without tags.
     */
    class CommandTranslateReview extends CommandTranslate {

        final String id;

        public CommandTranslateReview(String id, String review, String language, ICommand listener) {
            super(review, language, listener);
            this.id = id;
        }

        public CommandTranslateReview(String id, String review, String language, String targetLanguage, ICommand listener) {
            super(review, language, targetLanguage, listener);
            this.id = id;
        }
    }
}
