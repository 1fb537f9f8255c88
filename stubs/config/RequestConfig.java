package config;

/**
 * Stand-in for the remote config settings that FirebaseRemoteConfig.r takes (Firebase's remote
 * config is not served here). The settings hold nothing that the stand-in uses.
 */
public class RequestConfig {
    public static class Builder {
        public RequestConfig build() {
            return new RequestConfig();
        }
    }
}
