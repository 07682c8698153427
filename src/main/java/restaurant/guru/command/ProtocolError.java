package restaurant.guru.command;

/**
 * Why a protocol call failed: the kind of error, the HTTP status and the server's message.
 */
public class ProtocolError {

    public enum Type {
        NETWORK_ERROR,
        SERVER_ERROR,
        DATA_ERROR
    }

    public Type type;
    public int httpCode;
    public String httpMessage;
    public String protocolMessage;
}
