/*
 * Stand-in for the ad SDK's listener (adwrap.ads.sdk.AdListener), which cannot be had here.
 * It carries only the calls the wrapper implements.
 */
package adwrap.ads.sdk;

public interface AdListener {

	void onAdClickRequestResume();

	void onAdClickRequestTerminate();

	void onCloseView();

	void onStartView();

	void onLoadComplete(int state);
}
