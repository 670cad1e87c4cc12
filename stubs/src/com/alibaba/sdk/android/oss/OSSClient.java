// Stand-in for Aliyun OSS Android SDK's OSSClient (com.aliyun.dpa:oss-android-sdk): the app forces
// https:// on the upload domain and the SDK refuses such an endpoint on a local IP, so it cannot
// upload to the backend stand-in's storage. putObject sends the file's bytes by HTTP PUT to the
// endpoint's host and path + "/" + key. The storage stand-in is local and speaks plain http, so an
// https:// endpoint is sent as http://. A non-2xx answer throws.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

public class OSSClient {
    private final String endpoint;
    private final OSSStsTokenCredentialProvider credentialProvider;

    public OSSClient(Context context, String endpoint, OSSStsTokenCredentialProvider credentialProvider) {
        this.endpoint = endpoint.replaceFirst("^https://", "http://").replaceAll("/+$", "");
        this.credentialProvider = credentialProvider;
    }

    public void putObject(PutObjectRequest request) throws IOException {
        byte[] bytes = Files.readAllBytes(Paths.get(request.getUploadFilePath()));
        HttpURLConnection c = (HttpURLConnection) new URL(endpoint + "/" + request.getObjectKey()).openConnection();
        try {
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            c.setRequestProperty("x-oss-security-token", credentialProvider.getSecurityToken());
            c.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream o = c.getOutputStream()) { o.write(bytes); }
            int code = c.getResponseCode();
            if (code / 100 != 2) throw new IOException("OSS put " + request.getObjectKey() + " to bucket "
                    + request.getBucketName() + " answered " + code);
        } finally {
            c.disconnect();
        }
    }
}
