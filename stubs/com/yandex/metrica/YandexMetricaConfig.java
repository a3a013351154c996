/*
 * Stand-in for AppMetrica's YandexMetricaConfig, which no registry here serves: it holds the
 * API key that the app's builder call gives it.
 */
package com.yandex.metrica;

public final class YandexMetricaConfig {

    final String apiKey;

    private YandexMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        private final String apiKey;

        private Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(apiKey);
        }
    }
}
