/*
 * Heartbeat request with no body: the no-argument constructor builds one to send, and the header
 * constructor serves MessageReader.
 */
package io.rong.push;

public class PingReqMessage extends PushProtocalStack.Message {

    /**
     * PingReq消息
     */
    public PingReqMessage() {
        super(PushProtocalStack.Message.Type.PINGREQ);
    }

    /**
     * PING请求，PINGREQ消息
     *
     * @param header 固定头部分
     */
    public PingReqMessage(FixedHeader header) {
        super(header);
    }
}
