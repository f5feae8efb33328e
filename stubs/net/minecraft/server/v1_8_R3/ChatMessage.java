// Stand-in for NMS 1.8_R3's ChatMessage: a chat text sent as it is.
package net.minecraft.server.v1_8_R3;

public class ChatMessage implements IChatBaseComponent {

    private final String text;

    public ChatMessage(String text, Object... args) {
        this.text = text;
    }

    @Override
    public String getText() {
        return text;
    }
}
