package com.cisco.server.migration;

/**
 * A question a device may ask while a command runs, and the answer to give: when the output ends
 * with the prompt text, the answer is sent (each of its lines as one line). The flag marks an
 * answer that is not to be written to the logs.
 */
public class Interact {

    private final String prompt;
    private final String answer;
    private final boolean hidden;

    public Interact(String prompt, String answer, boolean hidden) {
        this.prompt = prompt;
        this.answer = answer;
        this.hidden = hidden;
    }

    public String getPrompt() {
        return prompt;
    }

    public String getAnswer() {
        return answer;
    }
}
