// Stand-in for Aliyun OSS Android SDK's OSSStsTokenCredentialProvider (see OSSClient's stand-in for
// why the SDK is not used): holds the STS token, which the stand-in client sends along (the local storage signs nothing).
package com.alibaba.sdk.android.oss.common.auth;

public class OSSStsTokenCredentialProvider {
    private final String securityToken;

    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
        this.securityToken = securityToken;
    }

    public String getSecurityToken() { return securityToken; }
}
