/*
 * Heartbeat reply with no body, built either for sending or from a header parsed by MessageReader.
 */
package io.rong.push;

/**
 * PING响应，PINGRESP消息
 *
 */
public class PingRespMessage extends PushProtocalStack.Message {
    public PingRespMessage() {
        super(PushProtocalStack.Message.Type.PINGRESP);
    }

    public PingRespMessage(FixedHeader header) {
        super(header);
    }
}
