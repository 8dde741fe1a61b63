package br.com.bb.android.imageloader.configuration;

/**
 * Sizes of the image loader's thread pool: core and maximum number of threads and how long (ms)
 * an idle extra thread is kept.
 */
public enum ImageLoaderPoolConfigurationEnum {

	CORE_POOL_SIZE(2),
	MAXIMUM_POOL_SIZE(4),
	KEEP_ALIVE_TIME(1000);

	private final Integer mPropertyValue;

	ImageLoaderPoolConfigurationEnum(Integer propertyValue) {
		mPropertyValue = propertyValue;
	}

	public Integer getPropertyValue() {
		return mPropertyValue;
	}
}
