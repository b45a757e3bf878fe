package download;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.zenvetia.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.zenvetia.core.greendao.dao.DownloadCoursewareEntity;
import com.zenvetia.core.greendao.dao.DownloadIndexDaoUtil;
import com.zenvetia.core.greendao.dao.DownloadIndexEntity;
import com.zenvetia.dailystudy.usercenter.course_data_download.ChatFileDownloadActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.common.DensityUtils;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The chat file download page's downloader: keeps the file's download record (DownloadIndexDaoUtil)
 * and its entry in the user's downloads, fetches the file into the app's download folder, resuming
 * from what is already on disk, and tells the page each status (1 waiting, 2 paused, 3 downloading,
 * 4 done, 5 error) with the bytes so far (endPos).
 */
public class CommodityCardHelper {
    private static final String DOWNLOAD_DIR = "ZenvetiaDownload";
    private static final int STATUS_WAITING = 1;
    private static final int STATUS_PAUSED = 2;
    private static final int STATUS_DOWNLOADING = 3;
    private static final int STATUS_DONE = 4;
    private static final int STATUS_ERROR = 5;

    private final ChatFileDownloadActivity activity;
    private final DownloadIndexDaoUtil indexDao;
    private final DownloadCoursewareDaoUtil coursewareDao;
    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<String> pausedFiles = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    public CommodityCardHelper(ChatFileDownloadActivity activity) {
        this.activity = activity;
        this.indexDao = new DownloadIndexDaoUtil(activity);
        this.coursewareDao = new DownloadCoursewareDaoUtil(activity);
    }

    /** Saves the file's record; a file queued before keeps its status and the bytes it has. */
    public void saveDownloadIndex(DownloadIndexEntity entity) {
        DownloadIndexEntity stored = indexDao.getEntity(entity.getFilePath());
        if (stored != null && stored.getStatus() != null) {
            entity.setStatus(stored.getStatus());
            entity.setEndPos(stored.getEndPos());
        } else {
            entity.setStatus(STATUS_WAITING);
        }
        indexDao.save(entity);
    }

    /** Lists the file among the user's downloads, stored under the download folder. */
    public void saveCourseware(DownloadCoursewareEntity entity) {
        entity.setDir(fileOf(entity.getFileName()).getPath());
        coursewareDao.addEntity(entity);
    }

    /** Fetches the file unless it is already complete on disk, which is reported as done. */
    public void startDownload(final DownloadIndexEntity entity) {
        final File file = fileOf(entity.getFileName());
        if (Integer.valueOf(STATUS_DONE).equals(entity.getStatus()) && file.exists()) {
            report(entity);
            return;
        }
        pausedFiles.remove(entity.getFilePath());
        entity.setStatus(STATUS_DOWNLOADING);
        report(entity);
        executor.execute(() -> download(entity, file));
    }

    /** Pauses a running download, or resumes a paused or failed one. */
    public void toggleDownload(DownloadIndexEntity entity) {
        Integer status = entity.getStatus();
        if (status != null && (status == STATUS_DOWNLOADING || status == STATUS_WAITING)) {
            pausedFiles.add(entity.getFilePath());
        } else if (status != null && (status == STATUS_PAUSED || status == STATUS_ERROR)) {
            startDownload(entity);
        }
    }

    /** Opens the downloaded file in an app that shows its type. */
    public void openFile(DownloadIndexEntity entity) {
        Intent intent = DensityUtils.getOpenFileIntent(activity, fileOf(entity.getFileName()).getPath());
        if (intent == null) {
            return;
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device shows this type.
        }
    }

    private void download(DownloadIndexEntity entity, File file) {
        long have = file.exists() ? file.length() : 0;
        Request.Builder request = new Request.Builder().url(entity.getFilePath());
        if (have > 0) {
            request.header("Range", "bytes=" + have + "-");
        }
        try (Response response = client.newCall(request.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            // A server that ignores the range sends the whole file again.
            if (response.code() != 206) {
                have = 0;
            }
            long length = response.body().contentLength();
            if (length >= 0) {
                entity.setSize(have + length);
            }
            file.getParentFile().mkdirs();
            try (InputStream in = response.body().byteStream();
                 RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                out.setLength(have);
                out.seek(have);
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (pausedFiles.contains(entity.getFilePath())) {
                        entity.setEndPos(have);
                        entity.setStatus(STATUS_PAUSED);
                        finish(entity);
                        return;
                    }
                    out.write(buffer, 0, read);
                    have += read;
                    entity.setEndPos(have);
                    report(entity);
                }
            }
            entity.setSize(have);
            entity.setStatus(STATUS_DONE);
        } catch (IOException e) {
            entity.setStatus(STATUS_ERROR);
        }
        finish(entity);
    }

    private void finish(DownloadIndexEntity entity) {
        indexDao.save(entity);
        // The file's entry in the user's downloads follows its status.
        DownloadCoursewareEntity courseware = coursewareDao.getEntity(entity.getFilePath());
        if (courseware != null) {
            courseware.setStatus(entity.getStatus());
            coursewareDao.updateEntity(courseware);
        }
        report(entity);
    }

    private void report(final DownloadIndexEntity entity) {
        mainHandler.post(() -> {
            if (!activity.isDestroyed()) {
                activity.updateStatus(entity);
            }
        });
    }

    private File fileOf(String fileName) {
        File dir = activity.getExternalFilesDir(DOWNLOAD_DIR);
        if (dir == null) {
            dir = new File(activity.getFilesDir(), DOWNLOAD_DIR);
        }
        return new File(dir, fileName);
    }
}
