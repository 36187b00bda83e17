// Stand-in for the content SDK's network client of the video engine
// (com.bytedance.sdk.dp.proguard.network.VideoEngineNetworkClient): the engine fetches nothing here.
package com.bytedance.sdk.dp.proguard.network;

public class VideoEngineNetworkClient {
}
