/*
 * Collects multipart form parts as a map from part name to OkHttp RequestBody through a chained
 * Builder. Text values become bodies via RetrofitUtils, and files become bodies typed by their
 * MIME type, with the file name folded into the map key. build passes the builder's own map to the
 * new instance, so later builder calls also change the built object's map.
 */
package com.dk.core.network;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MultipartParams {
    private HashMap<String, RequestBody> map = new HashMap<>();

    public static class Builder {
        HashMap<String, RequestBody> map = new HashMap<>();

        /**
         * Null values and values whose string form is empty are skipped, so add("age", 5) stores
         * "5" while add("age", "") stores nothing. Reusing a key replaces the earlier part.
         */
        public Builder add(final String key, final Object value) {
            if (value != null && !(String.valueOf(value).isEmpty()))
                map.put(key, RetrofitUtils.INSTANCE.getRequestBodyFromString(String.valueOf(value)));
            return this;
        }

        /**
         * For key "photo" and file x.jpg, the stored key is photo"; filename="x.jpg.
         */
        public Builder addFile(final String key, final File file) {
            if (file == null) return this;
            // The key carries the file name into the part's Content-Disposition header
            map.put(key + "\"; filename=\"" + file.getName(),
                    RequestBody.create(MediaType.parse(RetrofitUtils.INSTANCE. getMimeType(file)), file));
            return this;
        }

        /**
         * Null entries and files whose MIME type is null or empty are skipped. Two files with the
         * same name produce the same key, so only the later one remains.
         */
        public Builder addArrayOfFiles(String key, ArrayList<File> fileArrayList) {
            if (fileArrayList == null || fileArrayList.size() == 0) return this;
            for (int i = 0; i < fileArrayList.size(); i++) {
                if (fileArrayList.get(i) != null) {
                    String mimeType = RetrofitUtils.INSTANCE.getMimeType(fileArrayList.get(i));
                    if (mimeType != null && mimeType.length() > 0) {
                        map.put(key + "\"; filename=\"" + fileArrayList.get(i).getName(),
                                RequestBody.create(MediaType.parse(mimeType),
                                        fileArrayList.get(i)));
                    }
                }
            }
            return this;
        }

        public MultipartParams build() {
            return new MultipartParams(this);
        }
    }

    private MultipartParams(MultipartParams.Builder builder) {
        this.map = builder.map;
    }

    /**
     * Returns the live map rather than a copy.
     */
    public HashMap<String, RequestBody> getMap() {
        return map;
    }

}
