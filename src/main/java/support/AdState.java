package support;

/** What the splash's prompt dialogs decided: whether the user took the reward, and whether an ad is still due. */
public class AdState {
    public boolean rewardGranted;
    public boolean needsAd = true;
}
