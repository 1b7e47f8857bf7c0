/*
 * Polls connection.reader every 100 ms and forwards each message read to connection.send. An
 * IOException ends the thread after being reported to the listener, if one is set.
 */
package io.rong.push;

import java.io.IOException;

class ReceiveThread extends Thread {
    /*package*/ final PushConnection connection;

    ReceiveThread(PushConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        try {
            PushProtocalStack.Message message = null;
            while (true) {
                try {
                    sleep(100);
                } catch (Exception e) {
                }
                if (connection.reader != null) {
                    message = connection.reader.readMessage();
                }
                if (message != null) {
                    connection.send(message);
                    // Cleared so that a pass with a null reader does not resend the previous
                    // message.
                    message = null;
                }
            }
        } catch (IOException e) {
            if (connection.listener != null) {
                connection.listener.onError(e);
            }
        }
    }
}
