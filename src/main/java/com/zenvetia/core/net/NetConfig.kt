package com.zenvetia.core.net

/**
 * The backend's addresses. Every one is built on the host of the environment MainActivity sets
 * (release by default). The system property zenvetia.baseUrl, when set, replaces that host, so
 * that a run on this machine talks to a local stand-in server instead.
 */
object NetConfig {

    const val BASE_URL_PROPERTY = "zenvetia.baseUrl"

    @Volatile
    private var environment = NetEnvironment.RELEASE

    @JvmStatic
    fun setEnvironment(environment: NetEnvironment) {
        this.environment = environment
    }

    /** The host, without a trailing slash. */
    @JvmStatic
    fun getHost(): String {
        val override = System.getProperty(BASE_URL_PROPERTY)
        return (if (override.isNullOrEmpty()) environment.host else override).trimEnd('/')
    }

    @JvmStatic fun getBaseUrl(): String = getHost()
    @JvmStatic fun getApiBaseUrl(): String = getHost()
    @JvmStatic fun getDomain(): String = getHost()
    @JvmStatic fun getZenvetiaApi(): String = getHost()
    @JvmStatic fun getJointBaseUrl(): String = getHost()
    @JvmStatic fun homeworkBaseUrl(): String = getHost()
    @JvmStatic fun getCourseEnv(): String = getHost()
    @JvmStatic fun getExamServer(): String = getHost()
    @JvmStatic fun getH5BaseUrl(): String = getHost()
    @JvmStatic fun getCommunityDomain(): String = getHost()

    /** Retrofit base URLs end with a slash. */
    @JvmStatic fun getApiDomain(): String = getHost() + "/"
    @JvmStatic fun getCenterDomain(): String = getHost() + "/"
    @JvmStatic fun getCommunityPath(): String = "/"

    /** The study punch-card page; callers append the brand key and the course's fields. */
    @JvmStatic fun baseUrl(): String = getHost() + "/appStudyPunchCard?appBrandKey="

    @JvmStatic fun getTeacherPageUrl(): String = getHost() + "/teacherPage"

    /** The API root that request paths are appended to (ends with a slash). */
    @JvmStatic fun getApiUrl(): String = getHost() + "/"

    /** The school report page. */
    @JvmStatic fun getZenvetiaSchoolReport(): String = getHost() + "/schoolReport"
}
