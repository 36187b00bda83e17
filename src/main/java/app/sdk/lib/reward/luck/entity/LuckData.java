package app.sdk.lib.reward.luck.entity;

/** The result of a luck (reward) action, as its repository answers it. */
public class LuckData {
}
