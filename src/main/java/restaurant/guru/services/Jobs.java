/*
 * Maps job tags to jobs for the scheduling library. The download tag creates a job that asks
 * OfflineDownloadProgressService to download the next profile and always reports success. Any
 * other tag returns null, so this creator does not handle it.
 */
package restaurant.guru.services;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

public class Jobs {
    public static final String DOWNLOAD_JOB_TAG = "restaurant.guru.download";

    private static class RestartDownloadJob extends Job {

        @NonNull
        @Override
        protected Result onRunJob(@NonNull Params params) {
            OfflineDownloadProgressService.downloadNextProfile();
            return Result.SUCCESS;
        }
    }

    public static class DownloadJobCreator implements JobCreator {
        @Nullable
        @Override
        public Job create(@NonNull String tag) {
            switch (tag) {
                case DOWNLOAD_JOB_TAG:
                    return new RestartDownloadJob();
                default:
                    return null;
            }
        }
    }
}
