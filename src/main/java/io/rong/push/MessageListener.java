/*
 * Callback interface through which a received publish message is delivered.
 */
package io.rong.push;

/**
 * 消息回调接口
 */
public interface MessageListener {
    void onMessage(PublishMessage publishMessage);
}
