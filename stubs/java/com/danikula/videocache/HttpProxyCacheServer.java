/* Stand-in for AndroidVideoCache's HttpProxyCacheServer (com.danikula.videocache, not served by any
 * registry): a video cache in front of remote URLs. No local proxy is run: getProxyUrl gives the
 * file:// URL of the URL's cache file when one is complete in the cache directory (the app's cache dir
 * /video-cache, named by the FileNameGenerator), else the remote URL itself. Nothing is downloaded. */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;

public class HttpProxyCacheServer {

    private final File mCacheRoot;
    private final FileNameGenerator mFileNameGenerator;

    private HttpProxyCacheServer(Builder builder) {
        mCacheRoot = builder.mCacheRoot;
        mFileNameGenerator = builder.mFileNameGenerator;
    }

    /** The cached file's URL when the URL is cached, else the URL itself. */
    public String getProxyUrl(String url) {
        if (url == null || mCacheRoot == null) {
            return url;
        }
        File file = new File(mCacheRoot, mFileNameGenerator.generate(url));
        return file.isFile() && file.length() > 0 ? Uri.fromFile(file).toString() : url;
    }

    public static final class Builder {
        private final File mCacheRoot;
        private FileNameGenerator mFileNameGenerator = new FileNameGenerator() {
            @Override
            public String generate(String url) {
                // Bare MD5 here; the library's default also appends the URL's extension.
                return ProxyCacheUtils.computeMD5(url);
            }
        };

        public Builder(Context context) {
            // Only the internal cache dir is used; the library prefers external storage when
            // mounted.
            File cacheDir = context.getCacheDir();
            mCacheRoot = cacheDir == null ? null : new File(cacheDir, "video-cache");
        }

        /** The cache's size limit in bytes; nothing is written here, so nothing is evicted. */
        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            mFileNameGenerator = fileNameGenerator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(this);
        }
    }
}
