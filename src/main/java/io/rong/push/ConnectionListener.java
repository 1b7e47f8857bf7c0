/*
 * Callbacks that report a connection acknowledgement or an I/O failure to a listener.
 */
package io.rong.push;

import java.io.IOException;

/**
 * 连接和错误状态回调接口
 */
public interface ConnectionListener {
    void onConnAck(PushProtocalStack.ConnAckMessage ack);
    void onError(IOException e);
}
