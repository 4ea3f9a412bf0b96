/*
 * Tests the generated UpdateStreamMutation in two directions: its variables turned into JSON, and
 * a response JSON turned back into its Data. UpdateStreamExample.toJson writes a marshaller out as
 * a string, and UpdateStreamExample.parse reads a response buffer against a mutation. The helper
 * mutation always uses id "stream-7" with the given comment config. The helper parse wraps a
 * stream object in {"data":{"updateStream":…}} before reading it.
 */
package com.amazonaws.amplify.generated.graphql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.albelix.example.UpdateStreamExample;

import okio.Buffer;

import org.junit.Test;

import type.CommentConfigInput;
import type.UpdateStreamInput;

public class UpdateStreamMutationTest {

    private static UpdateStreamMutation mutation(CommentConfigInput commentConfig) {
        return new UpdateStreamMutation(UpdateStreamInput.builder().id("stream-7").commentConfig(commentConfig).build());
    }

    private static UpdateStreamMutation.Data parse(String stream) throws Exception {
        // The response is parsed against a mutation with no comment config. Only the JSON given
        // decides the parsed fields.
        return UpdateStreamExample.parse(mutation(null), new Buffer().writeUtf8("{\"data\":{\"updateStream\":" + stream + "}}")).data();
    }

    @Test
    public void variablesCarryTheInputAndLeaveOutSettingsNeverSet() throws Exception {
        // Only reactionsEnabled is set, and the expected JSON has no commentsEnabled key at all. A
        // setting never touched on the builder is left out, not sent as null.
        UpdateStreamMutation mutation = mutation(CommentConfigInput.builder().reactionsEnabled(false).build());
        assertEquals("{\"input\":{\"id\":\"stream-7\",\"commentConfig\":{\"reactionsEnabled\":false}}}",
                UpdateStreamExample.toJson(mutation.variables().marshaller()));
    }

    @Test
    public void aSettingSetToNullIsSentAsNull() throws Exception {
        // commentsEnabled is set to null and then reactionsEnabled to true. The JSON still lists
        // reactionsEnabled first and includes "commentsEnabled":null. So an explicit null is kept,
        // and the field order comes from the marshaller, not from the order of builder calls.
        UpdateStreamMutation mutation = mutation(CommentConfigInput.builder().commentsEnabled(null).reactionsEnabled(true).build());
        assertEquals("{\"input\":{\"id\":\"stream-7\",\"commentConfig\":{\"reactionsEnabled\":true,\"commentsEnabled\":null}}}",
                UpdateStreamExample.toJson(mutation.variables().marshaller()));
    }

    @Test
    public void aResponseMapsToData() throws Exception {
        // Every nested object carries its __typename, as a GraphQL response would. The first
        // reaction has no url, while the second has one.
        UpdateStreamMutation.UpdateStream stream = parse("{\"__typename\":\"Stream\",\"id\":\"stream-7\",\"title\":\"Yoga\","
                + "\"ingestSettings\":{\"__typename\":\"IngestSettings\",\"kbpsVideo\":2500,\"width\":1280,\"height\":720},"
                + "\"commentConfig\":{\"__typename\":\"CommentConfig\",\"reactionsEnabled\":true,\"commentsEnabled\":false},"
                + "\"reactions\":[{\"__typename\":\"Reaction\",\"key\":\"heart\",\"count\":4},"
                + "{\"__typename\":\"Reaction\",\"key\":\"clap\",\"count\":1,\"url\":\"u\"}]}").updateStream();
        assertEquals("stream-7", stream.id());
        assertEquals("Yoga", stream.title());
        assertEquals(Integer.valueOf(2500), stream.ingestSettings().kbpsVideo());
        assertEquals(Integer.valueOf(720), stream.ingestSettings().height());
        // frameRate is absent from the ingestSettings JSON, so its accessor gives null rather than
        // failing.
        assertNull(stream.ingestSettings().frameRate());
        assertEquals(Boolean.TRUE, stream.commentConfig().reactionsEnabled());
        assertEquals(Boolean.FALSE, stream.commentConfig().commentsEnabled());
        assertEquals(2, stream.reactions().size());
        assertEquals("heart", stream.reactions().get(0).key());
        assertEquals(Integer.valueOf(1), stream.reactions().get(1).count());
        assertEquals("u", stream.reactions().get(1).url());
    }

    @Test
    public void aStreamWithoutIdFails() {
        // A missing id fails while reading the response, with this exact message, because id is a
        // required field of the stream.
        NullPointerException error = assertThrows(NullPointerException.class,
                () -> parse("{\"__typename\":\"Stream\",\"title\":\"Yoga\"}"));
        assertEquals("corrupted response reader, expected non null value for id", error.getMessage());
    }
}
