package restaurant.guru.protocol;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.JavaNetCookieJar;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import restaurant.guru.RestaurantGuide;
import restaurant.guru.util.OfflineMode;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the old protocol once per host, over one HTTP client that keeps the
 * session cookie and sends the default user agent. The host is the app's API host (system property
 * "app.api.host" where set).
 */
public class RetrofitHelper {
	private static final CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
	private static Retrofit retrofit;
	private static String retrofitHost;
	private static RestaurantGuideProtocol service;
	private static BaseProtocol retrofitService;
	private static final OfflineProtocol offlineService = new OfflineProtocolRealmImpl();

	private static synchronized Retrofit retrofit() {
		String host = System.getProperty("app.api.host", "https://api.example");
		if (retrofit == null || !host.equals(retrofitHost)) {
			retrofitHost = host;
			service = null;
			retrofitService = null;
			OkHttpClient client = new OkHttpClient.Builder()
					.cookieJar(new JavaNetCookieJar(cookieManager))
					.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
							.header("User-Agent", getDefaultUserAgent())
							.build()))
					.build();
			retrofit = new Retrofit.Builder()
					.baseUrl(host)
					.client(client)
					.addConverterFactory(GsonConverterFactory.create())
					.build();
		}
		return retrofit;
	}

	public static synchronized RestaurantGuideProtocol service() {
		Retrofit current = retrofit();
		if (service == null) {
			service = current.create(RestaurantGuideProtocol.class);
		}
		return service;
	}

	/**
	 * While offline mode is on, the calls that have an offline twin are answered from the offline
	 * database (OfflineProtocolRealmImpl); the others, and every call otherwise, go to the server.
	 */
	public static synchronized BaseProtocol getRetrofitService() {
		Retrofit current = retrofit();
		if (retrofitService == null) {
			BaseProtocol online = current.create(BaseProtocol.class);
			retrofitService = (BaseProtocol) Proxy.newProxyInstance(BaseProtocol.class.getClassLoader(), new Class<?>[]{BaseProtocol.class}, (proxy, method, args) -> {
				Object target = online;
				if (OfflineMode.isInOfflineMode()) {
					try {
						method = OfflineProtocol.class.getMethod(method.getName(), method.getParameterTypes());
						target = offlineService;
					} catch (NoSuchMethodException onlineOnly) {
					}
				}
				try {
					return method.invoke(target, args);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			});
		}
		return retrofitService;
	}

	/**
	 * Forgets the session, as after a logout.
	 */
	public static void clearCookies() {
		cookieManager.getCookieStore().removeAll();
	}

	public static String getDefaultUserAgent() {
		String agent = System.getProperty("http.agent");
		return agent != null ? agent : "";
	}

	/**
	 * One "images[]" part per photo, read through the content resolver. A photo that cannot be
	 * read is left out; no photos give null.
	 */
	public static List<MultipartBody.Part> prepareImageFiles(List<Uri> uris) {
		if (uris == null || uris.isEmpty()) return null;
		ContentResolver resolver = RestaurantGuide.getContext().getContentResolver();
		List<MultipartBody.Part> parts = new ArrayList<>();
		for (Uri uri : uris) {
			try (InputStream in = resolver.openInputStream(uri)) {
				if (in == null) continue;
				byte[] data = readAll(in);
				String type = resolver.getType(uri);
				RequestBody body = RequestBody.create(MediaType.parse(type != null ? type : "image/jpeg"), data);
				String name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "photo.jpg";
				parts.add(MultipartBody.Part.createFormData("images[]", name, body));
			} catch (IOException | SecurityException ignored) {
			}
		}
		return parts;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int n;
		while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
		return out.toByteArray();
	}
}
