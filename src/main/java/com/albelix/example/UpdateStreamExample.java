package com.albelix.example;

import com.amazonaws.amplify.generated.graphql.UpdateStreamMutation;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.internal.json.InputFieldJsonWriter;
import com.apollographql.apollo.internal.json.JsonWriter;
import com.apollographql.apollo.response.OperationResponseParser;
import com.apollographql.apollo.response.ScalarTypeAdapters;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;

import type.CommentConfigInput;
import type.UpdateStreamInput;

/**
 * The GraphQL example (README): builds an UpdateStreamMutation, prints its variables as the JSON a
 * GraphQL client sends, and maps a response file to the mutation's Data.
 *
 * Arguments: stream id, reactionsEnabled, commentsEnabled, response file. A setting is true, false,
 * null (sent as an explicit null) or - (never set, left out).
 */
public class UpdateStreamExample {

    /**
     * Empty map: no custom scalar adapters, so only built-in GraphQL scalar types can be written.
     */
    private static final ScalarTypeAdapters SCALARS = new ScalarTypeAdapters(Collections.emptyMap());

    /**
     * Needs at least four arguments, else this fails with ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws IOException {
        CommentConfigInput.Builder commentConfig = CommentConfigInput.builder();
        // "-" leaves the builder field unset, so it is left out of the variables. "null" sets it
        // to an explicit null. Boolean.valueOf reads anything but "true" (any case) as false.
        if (!args[1].equals("-")) {
            commentConfig.reactionsEnabled(args[1].equals("null") ? null : Boolean.valueOf(args[1]));
        }
        if (!args[2].equals("-")) {
            commentConfig.commentsEnabled(args[2].equals("null") ? null : Boolean.valueOf(args[2]));
        }
        UpdateStreamMutation mutation = new UpdateStreamMutation(UpdateStreamInput.builder()
                .id(args[0])
                .commentConfig(commentConfig.build())
                .build());
        System.out.println("variables: " + toJson(mutation.variables().marshaller()));
        Response<UpdateStreamMutation.Data> response = parse(mutation, Okio.buffer(Okio.source(new File(args[3]))));
        System.out.println("data: " + response.data());
    }

    /**
     * Writes the marshaller's fields as one JSON object, explicit nulls included.
     */
    public static String toJson(InputFieldMarshaller marshaller) throws IOException {
        Buffer buffer = new Buffer();
        JsonWriter writer = JsonWriter.of(buffer);
        // Without this, an explicit null would be dropped and print the same as "-".
        writer.setSerializeNulls(true);
        // The marshaller writes only fields, so the braces are written around it here.
        writer.beginObject();
        marshaller.marshal(new InputFieldJsonWriter(writer, SCALARS));
        writer.endObject();
        // Closing flushes the writer into the buffer before it is read.
        writer.close();
        return buffer.readUtf8();
    }

    /**
     * Maps a GraphQL response ({"data": …}) through the mutation's response field mapper.
     */
    public static Response<UpdateStreamMutation.Data> parse(UpdateStreamMutation mutation, BufferedSource json) throws IOException {
        return new OperationResponseParser<>(mutation, mutation.responseFieldMapper(), SCALARS).parse(json);
    }
}
