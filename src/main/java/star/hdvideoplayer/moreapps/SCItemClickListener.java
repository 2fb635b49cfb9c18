/*
 * Callback that receives the url of an app clicked in CloseAppList.
 */
package star.hdvideoplayer.moreapps;

public interface SCItemClickListener {
    void onSCItemClick(String link);
}
