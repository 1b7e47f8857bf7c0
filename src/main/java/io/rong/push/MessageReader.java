/*
 * Turns a byte stream into protocol message objects, one per call. The first byte becomes a
 * FixedHeader, its type picks the message class, and that object then reads its own body from the
 * same stream. A null type or an unhandled type gives null instead of a message, so callers must
 * check for null.
 */
package io.rong.push;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class MessageReader implements Closeable {
    private InputStream input;

    /**
     * 构造函数
     *
     * @param input 输入流
     */
    public MessageReader(InputStream input) {
        this.input = input;
    }

    /**
     * 从输入流中读取一个消息
     *
     * @return MQTT消息
     * @throws IOException
     */
    public PushProtocalStack.Message readMessage() throws IOException {
        PushProtocalStack.Message message = null;
        //获取消息中的第一字节
        byte fBt = (byte) input.read();
        //将第一字节转化成消息的固定头
        FixedHeader fixedHeader = new FixedHeader(fBt);
        // When the header's type is null, only the first byte is consumed and null is returned.
        if (fixedHeader.getType() != null) {
            switch (fixedHeader.getType()) {
                case CONNECT:
                    message = new ConnectMessage(fixedHeader);
                    break;
                case CONNACK:
                    message = new PushProtocalStack.ConnAckMessage(fixedHeader);
                    break;
                case PUBLISH:
                    message = new PublishMessage(fixedHeader);
                    break;
                case DISCONNECT:
                    message = new PushProtocalStack.DisconnectMessage(fixedHeader);
                    break;
                case PINGREQ:
                    message =   new PingReqMessage(fixedHeader);
                    break;
                case PINGRESP:
                    message =   new PingRespMessage(fixedHeader);
                    break;
                default:
                    // Here null is returned before any further byte is read, so the rest of that
                    // message stays in the stream.
                    Log.e("PushProtocalStack", "No support for deserializing" + fixedHeader.getType() + "messages");
                    return message;
            }
            //跳过第二个字节
            input.read();
            message.read(input);
        }
        return message;
    }

    /**
     * 关闭当前输入流
     */
    @Override
    public void close() throws IOException {
        input.close();
    }

}
