package io.rong.draft;

/**
 * 草稿: one unsent text (and extra data) per conversation id and type.
 */
public class Draft {
    private String id;
    private Integer type;
    private String content;
    private byte[] ext;

    public Draft(String id, Integer type, String content, byte[] ext) {
        this.id = id;
        this.type = type;
        this.content = content;
        this.ext = ext;
    }

    public String getId() {
        return id;
    }

    public Integer getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public byte[] getExt() {
        return ext;
    }
}
