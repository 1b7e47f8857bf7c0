package io.rong.push;

import java.io.IOException;
import java.io.OutputStream;

public class MessageWriter {

    private final OutputStream output;

    /**
     * 构造函数
     *
     * @param os 输出流
     */
    public MessageWriter(OutputStream os) {
        output = os;
    }

    /**
     * 将MQTT消息写入到输出流
     *
     * @param message
     *            MQTT消息
     * @throws IOException
     */
    public void write(PushProtocalStack.Message message) throws IOException {
        // Flushes after every message so that it is sent at once rather than held in a buffer.
        message.write(output);
        output.flush();
    }

}
