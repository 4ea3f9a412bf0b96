/*
 * Defines one GraphQL mutation for the Apollo Android runtime: it sends an UpdateStreamInput and
 * models the object the server returns. The outer class holds the fixed query text, the operation
 * name and the Variables, and builder() or the constructor refuses a null input. On the way back,
 * Data.Mapper reads the `updateStream` object through UpdateStream.Mapper, which hands its nested
 * objects and its list to the IngestSettings, CommentConfig and Reaction mappers. Each response
 * class keeps a static responseFields table, and both its mapper and its marshaller index that
 * table by position, so the array order, the read order and the write order must stay aligned.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import type.UpdateStreamInput;

/**
 * Data serves as both the raw and the wrapped result type, so the runtime gets back exactly the
 * Data that the mapper built, and Variables carries the single `input` argument.
 */
public final class UpdateStreamMutation implements Mutation<UpdateStreamMutation.Data, UpdateStreamMutation.Data, UpdateStreamMutation.Variables> {
  /**
   * The selection set here must match the responseFields tables below field for field, because the
   * mappers read keys by name from whatever the server returns for this text. Adding a field means
   * changing this string, the matching responseFields array, the constructor, the mapper, the
   * marshaller, equals, hashCode and toString together.
   */
  public static final String OPERATION_DEFINITION = "mutation UpdateStream($input: UpdateStreamInput!) {\n"
      + "  updateStream(input: $input) {\n"
      + "    __typename\n"
      + "    id\n"
      + "    viewersCount\n"
      + "    status\n"
      + "    typeStatusActiveScope\n"
      + "    type\n"
      + "    isActive\n"
      + "    recordStream\n"
      + "    name\n"
      + "    description\n"
      + "    absoluteEnd\n"
      + "    earilestStart\n"
      + "    plannedEnd\n"
      + "    plannedStart\n"
      + "    posterImage\n"
      + "    subTitle\n"
      + "    title\n"
      + "    updatedAt\n"
      + "    streamUpdated\n"
      + "    ingestSettings {\n"
      + "      __typename\n"
      + "      kbpsVideo\n"
      + "      maxResolution\n"
      + "      frameRate\n"
      + "      kbpsAudio\n"
      + "      width\n"
      + "      height\n"
      + "    }\n"
      + "    createdAt\n"
      + "    accountId\n"
      + "    hlsUrl\n"
      + "    ingestBaseUrl\n"
      + "    ingestUrl\n"
      + "    streamToken\n"
      + "    commentConfig {\n"
      + "      __typename\n"
      + "      reactionsEnabled\n"
      + "      commentsEnabled\n"
      + "    }\n"
      + "    reactions {\n"
      + "      __typename\n"
      + "      key\n"
      + "      count\n"
      + "      url\n"
      + "    }\n"
      + "    eventTypeId\n"
      + "    programId\n"
      + "    ruleId\n"
      + "    ackId\n"
      + "  }\n"
      + "}";

  /**
   * The query document is just the operation text, since this operation appends no fragment
   * definitions.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Built once and shared by every instance; the name returned must equal the one written after
   * `mutation` in OPERATION_DEFINITION.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateStream";
    }
  };

  /**
   * Created once in the constructor and never replaced, so each mutation instance carries exactly
   * one input for its whole life.
   */
  private final UpdateStreamMutation.Variables variables;

  /**
   * The null check fails at construction time instead of later, when the runtime would serialize
   * the variables.
   */
  public UpdateStreamMutation(@Nonnull UpdateStreamInput input) {
    Utils.checkNotNull(input, "input == null");
    variables = new UpdateStreamMutation.Variables(input);
  }

  @Override
  public String operationId() {
    // Returns a fixed identifier string that depends neither on the variables nor on the instance,
    // so every UpdateStreamMutation reports the same value.
    return "a505f5348d2e11d35303ccd14eb3b94254d8c0cd6ef9cd74b353ddd5d3708123";
  }

  @Override
  public String queryDocument() {
    // Returns the shared constant, so each call yields the same string instance.
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateStreamMutation.Data wrapData(UpdateStreamMutation.Data data) {
    // Because the data and wrapped types are both Data, no conversion is needed and the argument
    // is passed through unchanged, null included.
    return data;
  }

  @Override
  public UpdateStreamMutation.Variables variables() {
    // Exposes the same Variables object on each call rather than building a new one.
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateStreamMutation.Data> responseFieldMapper() {
    // A fresh mapper is returned per call; each one builds its own nested UpdateStream.Mapper,
    // which it reuses for every object it maps.
    return new UpdateStreamMutation.Data.Mapper();
  }

  @Override
  public OperationName name() {
    // Returns the shared static instance, so name() is equal across all instances of this
    // mutation.
    return OPERATION_NAME;
  }

  /**
   * The builder starts with no input; build() must be called after input() or it throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable staging object: input() can be called several times and the last value wins, and
   * nothing is validated until build().
   */
  public static final class Builder {
    /**
     * Starts out null despite the annotation; build() is the point where the null case is caught.
     */
    private @Nonnull UpdateStreamInput input;

    Builder() {
    }

    /**
     * Returns this so calls can be chained, as in builder().input(x).build().
     */
    public Builder input(@Nonnull UpdateStreamInput input) {
      this.input = input;
      return this;
    }

    public UpdateStreamMutation build() {
      // Checks input here as well as in the constructor, so a missing call to input() fails with
      // the same "input == null" message either way.
      Utils.checkNotNull(input, "input == null");
      return new UpdateStreamMutation(input);
    }
  }

  /**
   * Root of the response: holds only the `updateStream` field, which may be null because its
   * responseFields entry is marked optional.
   */
  public static class Data implements Operation.Data {
    /**
     * The argument map records that the field's `input` argument is the operation variable named
     * "input", the same key that Variables puts in its valueMap, so the two names must stay
     * identical. The `true` argument marks the field optional, which matches the nullable
     * updateStream field.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forObject("updateStream", "updateStream", new UnmodifiableMapBuilder<String, Object>(1)
        .put("input", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "input")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returned no object for updateStream; every method below handles that
     * case.
     */
    final @Nullable UpdateStream updateStream;

    /**
     * Caches the toString result after the first call; it is built from the field, so it depends
     * only on what the constructor stored.
     */
    private volatile String $toString;

    /**
     * This field and $hashCodeMemoized together cache hashCode; the flag says whether $hashCode
     * has been filled in yet.
     */
    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Stores the reference as given, without copying and without a null check.
     */
    public Data(@Nullable UpdateStream updateStream) {
      this.updateStream = updateStream;
    }

    public @Nullable UpdateStream updateStream() {
      return this.updateStream;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When updateStream is null, the writer receives a null marshaller for that field
          // instead of a nested object.
          writer.writeObject(responseFields[0], updateStream != null ? updateStream.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily on first use. If two threads race here, both build the string from the same
      // final field and simply store equal text.
      if ($toString == null) {
        $toString = "Data{"
          + "updateStream=" + updateStream
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      // The identity check is a shortcut; the field comparison below gives the same answer for
      // identical objects.
      if (o == this) {
        return true;
      }
      // Any non-Data argument, null included, fails instanceof and falls through to false.
      if (o instanceof Data) {
        Data that = (Data) o;
        // Two Data objects are equal when both updateStream values are null, or when the first
        // one's equals accepts the second.
        return ((this.updateStream == null) ? (that.updateStream == null) : this.updateStream.equals(that.updateStream));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed only once and then read from the cache. For a null updateStream the trace is h =
      // 1, h = 1 × 1000003 = 1000003, then 1000003 ^ 0 = 1000003, and that value is stored.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (updateStream == null) ? 0 : updateStream.hashCode();
        // $hashCode is written before the volatile flag is set, so a thread that sees the flag as
        // true also sees the finished hash; reversing these two lines would let a reader return 0
        // too early.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the root of the response into Data by handing the nested object to
     * UpdateStream.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every map call on it.
       */
      final UpdateStream.Mapper updateStreamFieldMapper = new UpdateStream.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The ObjectReader callback runs only when the response holds an object for this field;
        // updateStream stays null when there is none.
        final UpdateStream updateStream = reader.readObject(responseFields[0], new ResponseReader.ObjectReader<UpdateStream>() {
          @Override
          public UpdateStream read(ResponseReader reader) {
            return updateStreamFieldMapper.map(reader);
          }
        });
        // Whatever readObject returned, null included, goes straight into Data.
        return new Data(updateStream);
      }
    }
  }

  /**
   * Holds the stream object returned by the mutation: 32 fields, of which only __typename and id
   * must be non-null.
   */
  public static class UpdateStream {
    /**
     * Index order here is the contract shared by marshaller() and Mapper.map(): entry 19 is
     * ingestSettings, 26 is commentConfig and 27 is the reactions list, and every other entry is a
     * scalar read with readString, readInt or readBoolean. The `false` flag on __typename and id
     * marks them required, which matches the null checks in the constructor, while every other
     * entry is optional.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("viewersCount", "viewersCount", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("typeStatusActiveScope", "typeStatusActiveScope", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isActive", "isActive", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("recordStream", "recordStream", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("absoluteEnd", "absoluteEnd", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("earilestStart", "earilestStart", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("plannedEnd", "plannedEnd", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("plannedStart", "plannedStart", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("posterImage", "posterImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subTitle", "subTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("updatedAt", "updatedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("streamUpdated", "streamUpdated", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("ingestSettings", "ingestSettings", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("accountId", "accountId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("hlsUrl", "hlsUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ingestBaseUrl", "ingestBaseUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ingestUrl", "ingestUrl", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("streamToken", "streamToken", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("commentConfig", "commentConfig", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("reactions", "reactions", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("eventTypeId", "eventTypeId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("programId", "programId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ruleId", "ruleId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("ackId", "ackId", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Filled by the server for every selected object and checked non-null in the constructor;
     * equals and hashCode use it without a null guard.
     */
    final @Nonnull String __typename;

    /**
     * Required like __typename: the constructor rejects null, and equals and hashCode call its
     * methods directly.
     */
    final @Nonnull String id;

    /**
     * The numeric count is boxed so that a missing value stays null instead of becoming 0.
     */
    final @Nullable Integer viewersCount;

    final @Nullable String status;

    final @Nullable String typeStatusActiveScope;

    final @Nullable String type;

    /**
     * Boxed Boolean, so there are three states, true, false and null, and equals tells null apart
     * from false.
     */
    final @Nullable Boolean isActive;

    final @Nullable Boolean recordStream;

    final @Nullable String name;

    final @Nullable String description;

    /**
     * Kept as the raw text from the response, with no parsing into a date or time type.
     */
    final @Nullable String absoluteEnd;

    final @Nullable String earilestStart;

    final @Nullable String plannedEnd;

    final @Nullable String plannedStart;

    final @Nullable String posterImage;

    final @Nullable String subTitle;

    final @Nullable String title;

    final @Nullable String updatedAt;

    final @Nullable String streamUpdated;

    /**
     * Nested object mapped by IngestSettings.Mapper; null when the response has no object here.
     */
    final @Nullable IngestSettings ingestSettings;

    final @Nullable String createdAt;

    final @Nullable String accountId;

    final @Nullable String hlsUrl;

    final @Nullable String ingestBaseUrl;

    final @Nullable String ingestUrl;

    final @Nullable String streamToken;

    /**
     * Nested object mapped by CommentConfig.Mapper; null when the response has none.
     */
    final @Nullable CommentConfig commentConfig;

    /**
     * List mapped item by item through Reaction.Mapper; the reference is stored as given. It is
     * null when the field is absent, and an empty list when the server sends one.
     */
    final @Nullable List<Reaction> reactions;

    final @Nullable String eventTypeId;

    final @Nullable String programId;

    final @Nullable String ruleId;

    final @Nullable String ackId;

    /**
     * The same lazy caches as in Data, here spread over all 32 fields.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Parameters come in the same order as responseFields, and Mapper.map passes them in that
     * order; swapping two parameters of the same type would compile but store values in the wrong
     * fields.
     */
    public UpdateStream(@Nonnull String __typename, @Nonnull String id, @Nullable Integer viewersCount,
        @Nullable String status, @Nullable String typeStatusActiveScope, @Nullable String type,
        @Nullable Boolean isActive, @Nullable Boolean recordStream, @Nullable String name,
        @Nullable String description, @Nullable String absoluteEnd, @Nullable String earilestStart,
        @Nullable String plannedEnd, @Nullable String plannedStart, @Nullable String posterImage,
        @Nullable String subTitle, @Nullable String title, @Nullable String updatedAt,
        @Nullable String streamUpdated, @Nullable IngestSettings ingestSettings, @Nullable String createdAt,
        @Nullable String accountId, @Nullable String hlsUrl, @Nullable String ingestBaseUrl,
        @Nullable String ingestUrl, @Nullable String streamToken, @Nullable CommentConfig commentConfig,
        @Nullable List<Reaction> reactions, @Nullable String eventTypeId, @Nullable String programId,
        @Nullable String ruleId, @Nullable String ackId) {
      // Only these two checks can throw: a null __typename or id raises an exception carrying the
      // message given here.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = Utils.checkNotNull(id, "id == null");
      // The remaining fields are stored without checks, so null is allowed for each of them.
      this.viewersCount = viewersCount;
      this.status = status;
      this.typeStatusActiveScope = typeStatusActiveScope;
      this.type = type;
      this.isActive = isActive;
      this.recordStream = recordStream;
      this.name = name;
      this.description = description;
      this.absoluteEnd = absoluteEnd;
      this.earilestStart = earilestStart;
      this.plannedEnd = plannedEnd;
      this.plannedStart = plannedStart;
      this.posterImage = posterImage;
      this.subTitle = subTitle;
      this.title = title;
      this.updatedAt = updatedAt;
      this.streamUpdated = streamUpdated;
      this.ingestSettings = ingestSettings;
      this.createdAt = createdAt;
      this.accountId = accountId;
      this.hlsUrl = hlsUrl;
      this.ingestBaseUrl = ingestBaseUrl;
      this.ingestUrl = ingestUrl;
      this.streamToken = streamToken;
      this.commentConfig = commentConfig;
      this.reactions = reactions;
      this.eventTypeId = eventTypeId;
      this.programId = programId;
      this.ruleId = ruleId;
      this.ackId = ackId;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nonnull String id() {
      return this.id;
    }

    public @Nullable Integer viewersCount() {
      return this.viewersCount;
    }

    public @Nullable String status() {
      return this.status;
    }

    public @Nullable String typeStatusActiveScope() {
      return this.typeStatusActiveScope;
    }

    public @Nullable String type() {
      return this.type;
    }

    public @Nullable Boolean isActive() {
      return this.isActive;
    }

    public @Nullable Boolean recordStream() {
      return this.recordStream;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable String description() {
      return this.description;
    }

    public @Nullable String absoluteEnd() {
      return this.absoluteEnd;
    }

    public @Nullable String earilestStart() {
      return this.earilestStart;
    }

    public @Nullable String plannedEnd() {
      return this.plannedEnd;
    }

    public @Nullable String plannedStart() {
      return this.plannedStart;
    }

    public @Nullable String posterImage() {
      return this.posterImage;
    }

    public @Nullable String subTitle() {
      return this.subTitle;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable String updatedAt() {
      return this.updatedAt;
    }

    public @Nullable String streamUpdated() {
      return this.streamUpdated;
    }

    public @Nullable IngestSettings ingestSettings() {
      return this.ingestSettings;
    }

    public @Nullable String createdAt() {
      return this.createdAt;
    }

    public @Nullable String accountId() {
      return this.accountId;
    }

    public @Nullable String hlsUrl() {
      return this.hlsUrl;
    }

    public @Nullable String ingestBaseUrl() {
      return this.ingestBaseUrl;
    }

    public @Nullable String ingestUrl() {
      return this.ingestUrl;
    }

    public @Nullable String streamToken() {
      return this.streamToken;
    }

    public @Nullable CommentConfig commentConfig() {
      return this.commentConfig;
    }

    public @Nullable List<Reaction> reactions() {
      return this.reactions;
    }

    public @Nullable String eventTypeId() {
      return this.eventTypeId;
    }

    public @Nullable String programId() {
      return this.programId;
    }

    public @Nullable String ruleId() {
      return this.ruleId;
    }

    public @Nullable String ackId() {
      return this.ackId;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes each field under the same responseFields index that Mapper.map reads it from,
          // so a value written here reads back into the same field.
          writer.writeString(responseFields[0], __typename);
          writer.writeString(responseFields[1], id);
          writer.writeInt(responseFields[2], viewersCount);
          writer.writeString(responseFields[3], status);
          writer.writeString(responseFields[4], typeStatusActiveScope);
          writer.writeString(responseFields[5], type);
          writer.writeBoolean(responseFields[6], isActive);
          writer.writeBoolean(responseFields[7], recordStream);
          writer.writeString(responseFields[8], name);
          writer.writeString(responseFields[9], description);
          writer.writeString(responseFields[10], absoluteEnd);
          writer.writeString(responseFields[11], earilestStart);
          writer.writeString(responseFields[12], plannedEnd);
          writer.writeString(responseFields[13], plannedStart);
          writer.writeString(responseFields[14], posterImage);
          writer.writeString(responseFields[15], subTitle);
          writer.writeString(responseFields[16], title);
          writer.writeString(responseFields[17], updatedAt);
          writer.writeString(responseFields[18], streamUpdated);
          // A null nested object is written as a null field rather than an empty object, and the
          // same applies to commentConfig below.
          writer.writeObject(responseFields[19], ingestSettings != null ? ingestSettings.marshaller() : null);
          writer.writeString(responseFields[20], createdAt);
          writer.writeString(responseFields[21], accountId);
          writer.writeString(responseFields[22], hlsUrl);
          writer.writeString(responseFields[23], ingestBaseUrl);
          writer.writeString(responseFields[24], ingestUrl);
          writer.writeString(responseFields[25], streamToken);
          writer.writeObject(responseFields[26], commentConfig != null ? commentConfig.marshaller() : null);
          // The ListWriter is called once per list element; each element must be a Reaction or the
          // cast throws ClassCastException.
          writer.writeList(responseFields[27], reactions, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              // Each item writes itself through its own marshaller, so its nested layout comes
              // from Reaction.responseFields.
              listItemWriter.writeObject(((Reaction) value).marshaller());
            }
          });
          writer.writeString(responseFields[28], eventTypeId);
          writer.writeString(responseFields[29], programId);
          writer.writeString(responseFields[30], ruleId);
          writer.writeString(responseFields[31], ackId);
        }
      };
    }

    @Override
    public String toString() {
      // Nested objects and the list appear through their own toString, so a Reaction item shows up
      // as Reaction{...} inside the reactions text.
      if ($toString == null) {
        $toString = "UpdateStream{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "viewersCount=" + viewersCount + ", "
          + "status=" + status + ", "
          + "typeStatusActiveScope=" + typeStatusActiveScope + ", "
          + "type=" + type + ", "
          + "isActive=" + isActive + ", "
          + "recordStream=" + recordStream + ", "
          + "name=" + name + ", "
          + "description=" + description + ", "
          + "absoluteEnd=" + absoluteEnd + ", "
          + "earilestStart=" + earilestStart + ", "
          + "plannedEnd=" + plannedEnd + ", "
          + "plannedStart=" + plannedStart + ", "
          + "posterImage=" + posterImage + ", "
          + "subTitle=" + subTitle + ", "
          + "title=" + title + ", "
          + "updatedAt=" + updatedAt + ", "
          + "streamUpdated=" + streamUpdated + ", "
          + "ingestSettings=" + ingestSettings + ", "
          + "createdAt=" + createdAt + ", "
          + "accountId=" + accountId + ", "
          + "hlsUrl=" + hlsUrl + ", "
          + "ingestBaseUrl=" + ingestBaseUrl + ", "
          + "ingestUrl=" + ingestUrl + ", "
          + "streamToken=" + streamToken + ", "
          + "commentConfig=" + commentConfig + ", "
          + "reactions=" + reactions + ", "
          + "eventTypeId=" + eventTypeId + ", "
          + "programId=" + programId + ", "
          + "ruleId=" + ruleId + ", "
          + "ackId=" + ackId
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // An argument that is not an UpdateStream, null included, makes this return false.
      if (o instanceof UpdateStream) {
        UpdateStream that = (UpdateStream) o;
        // The two required fields are compared directly; every optional field counts as equal only
        // when both sides are null or equals accepts them. The reactions comparison relies on the
        // List's own equals, which is order-sensitive and compares element by element through
        // Reaction.equals.
        return this.__typename.equals(that.__typename)
         && this.id.equals(that.id)
         && ((this.viewersCount == null) ? (that.viewersCount == null) : this.viewersCount.equals(that.viewersCount))
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.typeStatusActiveScope == null) ? (that.typeStatusActiveScope == null) : this.typeStatusActiveScope.equals(that.typeStatusActiveScope))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.isActive == null) ? (that.isActive == null) : this.isActive.equals(that.isActive))
         && ((this.recordStream == null) ? (that.recordStream == null) : this.recordStream.equals(that.recordStream))
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.absoluteEnd == null) ? (that.absoluteEnd == null) : this.absoluteEnd.equals(that.absoluteEnd))
         && ((this.earilestStart == null) ? (that.earilestStart == null) : this.earilestStart.equals(that.earilestStart))
         && ((this.plannedEnd == null) ? (that.plannedEnd == null) : this.plannedEnd.equals(that.plannedEnd))
         && ((this.plannedStart == null) ? (that.plannedStart == null) : this.plannedStart.equals(that.plannedStart))
         && ((this.posterImage == null) ? (that.posterImage == null) : this.posterImage.equals(that.posterImage))
         && ((this.subTitle == null) ? (that.subTitle == null) : this.subTitle.equals(that.subTitle))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.updatedAt == null) ? (that.updatedAt == null) : this.updatedAt.equals(that.updatedAt))
         && ((this.streamUpdated == null) ? (that.streamUpdated == null) : this.streamUpdated.equals(that.streamUpdated))
         && ((this.ingestSettings == null) ? (that.ingestSettings == null) : this.ingestSettings.equals(that.ingestSettings))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.accountId == null) ? (that.accountId == null) : this.accountId.equals(that.accountId))
         && ((this.hlsUrl == null) ? (that.hlsUrl == null) : this.hlsUrl.equals(that.hlsUrl))
         && ((this.ingestBaseUrl == null) ? (that.ingestBaseUrl == null) : this.ingestBaseUrl.equals(that.ingestBaseUrl))
         && ((this.ingestUrl == null) ? (that.ingestUrl == null) : this.ingestUrl.equals(that.ingestUrl))
         && ((this.streamToken == null) ? (that.streamToken == null) : this.streamToken.equals(that.streamToken))
         && ((this.commentConfig == null) ? (that.commentConfig == null) : this.commentConfig.equals(that.commentConfig))
         && ((this.reactions == null) ? (that.reactions == null) : this.reactions.equals(that.reactions))
         && ((this.eventTypeId == null) ? (that.eventTypeId == null) : this.eventTypeId.equals(that.eventTypeId))
         && ((this.programId == null) ? (that.programId == null) : this.programId.equals(that.programId))
         && ((this.ruleId == null) ? (that.ruleId == null) : this.ruleId.equals(that.ruleId))
         && ((this.ackId == null) ? (that.ackId == null) : this.ackId.equals(that.ackId));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds the fields in the same order as equals: before each step h is multiplied by 1000003,
      // then XORed with the field's hash, or 0 when the field is null. Example: for __typename "A"
      // (whose hashCode is 65), the first step gives 1 × 1000003 = 1000003, then 1000003 ^ 65 =
      // 1000066; later steps continue from there with int overflow wrapping silently.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (viewersCount == null) ? 0 : viewersCount.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (typeStatusActiveScope == null) ? 0 : typeStatusActiveScope.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (isActive == null) ? 0 : isActive.hashCode();
        h *= 1000003;
        h ^= (recordStream == null) ? 0 : recordStream.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (absoluteEnd == null) ? 0 : absoluteEnd.hashCode();
        h *= 1000003;
        h ^= (earilestStart == null) ? 0 : earilestStart.hashCode();
        h *= 1000003;
        h ^= (plannedEnd == null) ? 0 : plannedEnd.hashCode();
        h *= 1000003;
        h ^= (plannedStart == null) ? 0 : plannedStart.hashCode();
        h *= 1000003;
        h ^= (posterImage == null) ? 0 : posterImage.hashCode();
        h *= 1000003;
        h ^= (subTitle == null) ? 0 : subTitle.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
        h *= 1000003;
        h ^= (streamUpdated == null) ? 0 : streamUpdated.hashCode();
        h *= 1000003;
        h ^= (ingestSettings == null) ? 0 : ingestSettings.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (accountId == null) ? 0 : accountId.hashCode();
        h *= 1000003;
        h ^= (hlsUrl == null) ? 0 : hlsUrl.hashCode();
        h *= 1000003;
        h ^= (ingestBaseUrl == null) ? 0 : ingestBaseUrl.hashCode();
        h *= 1000003;
        h ^= (ingestUrl == null) ? 0 : ingestUrl.hashCode();
        h *= 1000003;
        h ^= (streamToken == null) ? 0 : streamToken.hashCode();
        h *= 1000003;
        h ^= (commentConfig == null) ? 0 : commentConfig.hashCode();
        h *= 1000003;
        h ^= (reactions == null) ? 0 : reactions.hashCode();
        h *= 1000003;
        h ^= (eventTypeId == null) ? 0 : eventTypeId.hashCode();
        h *= 1000003;
        h ^= (programId == null) ? 0 : programId.hashCode();
        h *= 1000003;
        h ^= (ruleId == null) ? 0 : ruleId.hashCode();
        h *= 1000003;
        h ^= (ackId == null) ? 0 : ackId.hashCode();
        // As in Data, the hash is stored before the volatile flag, so readers never see the flag
        // as true alongside an unwritten hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The three nested mappers are built once per UpdateStream.Mapper and reused for every object
     * and list item it reads.
     */
    public static final class Mapper implements ResponseFieldMapper<UpdateStream> {
      final IngestSettings.Mapper ingestSettingsFieldMapper = new IngestSettings.Mapper();

      final CommentConfig.Mapper commentConfigFieldMapper = new CommentConfig.Mapper();

      final Reaction.Mapper reactionFieldMapper = new Reaction.Mapper();

      @Override
      public UpdateStream map(ResponseReader reader) {
        // Reads run in array order. A missing required value comes through as null here and is
        // rejected later by the constructor's checks, not by this reader call.
        final String __typename = reader.readString(responseFields[0]);
        final String id = reader.readString(responseFields[1]);
        final Integer viewersCount = reader.readInt(responseFields[2]);
        final String status = reader.readString(responseFields[3]);
        final String typeStatusActiveScope = reader.readString(responseFields[4]);
        final String type = reader.readString(responseFields[5]);
        final Boolean isActive = reader.readBoolean(responseFields[6]);
        final Boolean recordStream = reader.readBoolean(responseFields[7]);
        final String name = reader.readString(responseFields[8]);
        final String description = reader.readString(responseFields[9]);
        final String absoluteEnd = reader.readString(responseFields[10]);
        final String earilestStart = reader.readString(responseFields[11]);
        final String plannedEnd = reader.readString(responseFields[12]);
        final String plannedStart = reader.readString(responseFields[13]);
        final String posterImage = reader.readString(responseFields[14]);
        final String subTitle = reader.readString(responseFields[15]);
        final String title = reader.readString(responseFields[16]);
        final String updatedAt = reader.readString(responseFields[17]);
        final String streamUpdated = reader.readString(responseFields[18]);
        // The callback runs only when the response has an object at this key; otherwise
        // ingestSettings stays null.
        final IngestSettings ingestSettings = reader.readObject(responseFields[19], new ResponseReader.ObjectReader<IngestSettings>() {
          @Override
          public IngestSettings read(ResponseReader reader) {
            return ingestSettingsFieldMapper.map(reader);
          }
        });
        final String createdAt = reader.readString(responseFields[20]);
        final String accountId = reader.readString(responseFields[21]);
        final String hlsUrl = reader.readString(responseFields[22]);
        final String ingestBaseUrl = reader.readString(responseFields[23]);
        final String ingestUrl = reader.readString(responseFields[24]);
        final String streamToken = reader.readString(responseFields[25]);
        final CommentConfig commentConfig = reader.readObject(responseFields[26], new ResponseReader.ObjectReader<CommentConfig>() {
          @Override
          public CommentConfig read(ResponseReader reader) {
            return commentConfigFieldMapper.map(reader);
          }
        });
        // The outer ListReader is called once per element and opens each element as an object; for
        // a response list with 3 entries this calls reactionFieldMapper.map 3 times and yields a
        // list of 3 Reactions.
        final List<Reaction> reactions = reader.readList(responseFields[27], new ResponseReader.ListReader<Reaction>() {
          @Override
          public Reaction read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Reaction>() {
              @Override
              public Reaction read(ResponseReader reader) {
                return reactionFieldMapper.map(reader);
              }
            });
          }
        });
        final String eventTypeId = reader.readString(responseFields[28]);
        final String programId = reader.readString(responseFields[29]);
        final String ruleId = reader.readString(responseFields[30]);
        final String ackId = reader.readString(responseFields[31]);
        // Arguments follow the constructor's parameter order exactly, which is also the
        // responseFields order.
        return new UpdateStream(__typename, id, viewersCount, status, typeStatusActiveScope, type, isActive, recordStream, name, description, absoluteEnd, earilestStart, plannedEnd, plannedStart, posterImage, subTitle, title, updatedAt, streamUpdated, ingestSettings, createdAt, accountId, hlsUrl, ingestBaseUrl, ingestUrl, streamToken, commentConfig, reactions, eventTypeId, programId, ruleId, ackId);
      }
    }
  }

  /**
   * Settings object nested under `ingestSettings`; every value except __typename is a nullable
   * Integer.
   */
  public static class IngestSettings {
    /**
     * Seven entries in the order of the `ingestSettings` selection in OPERATION_DEFINITION; index
     * 0 is the required __typename and the six numbers are optional.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("kbpsVideo", "kbpsVideo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("maxResolution", "maxResolution", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("frameRate", "frameRate", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("kbpsAudio", "kbpsAudio", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable Integer kbpsVideo;

    final @Nullable Integer maxResolution;

    final @Nullable Integer frameRate;

    final @Nullable Integer kbpsAudio;

    final @Nullable Integer width;

    final @Nullable Integer height;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; the six integers are stored as given, so a missing number stays
     * null instead of 0.
     */
    public IngestSettings(@Nonnull String __typename, @Nullable Integer kbpsVideo,
        @Nullable Integer maxResolution, @Nullable Integer frameRate, @Nullable Integer kbpsAudio,
        @Nullable Integer width, @Nullable Integer height) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.kbpsVideo = kbpsVideo;
      this.maxResolution = maxResolution;
      this.frameRate = frameRate;
      this.kbpsAudio = kbpsAudio;
      this.width = width;
      this.height = height;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer kbpsVideo() {
      return this.kbpsVideo;
    }

    public @Nullable Integer maxResolution() {
      return this.maxResolution;
    }

    public @Nullable Integer frameRate() {
      return this.frameRate;
    }

    public @Nullable Integer kbpsAudio() {
      return this.kbpsAudio;
    }

    public @Nullable Integer width() {
      return this.width;
    }

    public @Nullable Integer height() {
      return this.height;
    }

    /**
     * Writes the seven fields at the same indexes that Mapper.map reads, keeping a write and a
     * later read symmetric.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          writer.writeInt(responseFields[1], kbpsVideo);
          writer.writeInt(responseFields[2], maxResolution);
          writer.writeInt(responseFields[3], frameRate);
          writer.writeInt(responseFields[4], kbpsAudio);
          writer.writeInt(responseFields[5], width);
          writer.writeInt(responseFields[6], height);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "IngestSettings{"
          + "__typename=" + __typename + ", "
          + "kbpsVideo=" + kbpsVideo + ", "
          + "maxResolution=" + maxResolution + ", "
          + "frameRate=" + frameRate + ", "
          + "kbpsAudio=" + kbpsAudio + ", "
          + "width=" + width + ", "
          + "height=" + height
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof IngestSettings) {
        IngestSettings that = (IngestSettings) o;
        // Integer values are compared with equals, so two separately boxed values of 1000 still
        // count as equal.
        return this.__typename.equals(that.__typename)
         && ((this.kbpsVideo == null) ? (that.kbpsVideo == null) : this.kbpsVideo.equals(that.kbpsVideo))
         && ((this.maxResolution == null) ? (that.maxResolution == null) : this.maxResolution.equals(that.maxResolution))
         && ((this.frameRate == null) ? (that.frameRate == null) : this.frameRate.equals(that.frameRate))
         && ((this.kbpsAudio == null) ? (that.kbpsAudio == null) : this.kbpsAudio.equals(that.kbpsAudio))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width))
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same multiply-then-XOR fold over the seven fields as in UpdateStream, with null fields
      // adding 0; the result is cached after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (kbpsVideo == null) ? 0 : kbpsVideo.hashCode();
        h *= 1000003;
        h ^= (maxResolution == null) ? 0 : maxResolution.hashCode();
        h *= 1000003;
        h ^= (frameRate == null) ? 0 : frameRate.hashCode();
        h *= 1000003;
        h ^= (kbpsAudio == null) ? 0 : kbpsAudio.hashCode();
        h *= 1000003;
        h ^= (width == null) ? 0 : width.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Has no nested mappers of its own and only reads scalars; UpdateStream.Mapper creates it once
     * and reuses it.
     */
    public static final class Mapper implements ResponseFieldMapper<IngestSettings> {
      @Override
      public IngestSettings map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        final Integer kbpsVideo = reader.readInt(responseFields[1]);
        final Integer maxResolution = reader.readInt(responseFields[2]);
        final Integer frameRate = reader.readInt(responseFields[3]);
        final Integer kbpsAudio = reader.readInt(responseFields[4]);
        final Integer width = reader.readInt(responseFields[5]);
        final Integer height = reader.readInt(responseFields[6]);
        return new IngestSettings(__typename, kbpsVideo, maxResolution, frameRate, kbpsAudio, width, height);
      }
    }
  }

  /**
   * Settings object nested under `commentConfig`, holding two nullable flags besides __typename.
   */
  public static class CommentConfig {
    /**
     * Index 0 is required and indexes 1 and 2 are optional booleans; marshaller() and Mapper.map
     * both rely on this order.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("reactionsEnabled", "reactionsEnabled", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("commentsEnabled", "commentsEnabled", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable Boolean reactionsEnabled;

    final @Nullable Boolean commentsEnabled;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * A null flag is kept as null, so callers must tell unknown apart from false, for example with
     * Boolean.TRUE.equals(...).
     */
    public CommentConfig(@Nonnull String __typename, @Nullable Boolean reactionsEnabled,
        @Nullable Boolean commentsEnabled) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.reactionsEnabled = reactionsEnabled;
      this.commentsEnabled = commentsEnabled;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable Boolean reactionsEnabled() {
      return this.reactionsEnabled;
    }

    public @Nullable Boolean commentsEnabled() {
      return this.commentsEnabled;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          writer.writeBoolean(responseFields[1], reactionsEnabled);
          writer.writeBoolean(responseFields[2], commentsEnabled);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "CommentConfig{"
          + "__typename=" + __typename + ", "
          + "reactionsEnabled=" + reactionsEnabled + ", "
          + "commentsEnabled=" + commentsEnabled
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Flags compare with equals, so null matches only null and never false.
      if (o instanceof CommentConfig) {
        CommentConfig that = (CommentConfig) o;
        return this.__typename.equals(that.__typename)
         && ((this.reactionsEnabled == null) ? (that.reactionsEnabled == null) : this.reactionsEnabled.equals(that.reactionsEnabled))
         && ((this.commentsEnabled == null) ? (that.commentsEnabled == null) : this.commentsEnabled.equals(that.commentsEnabled));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (reactionsEnabled == null) ? 0 : reactionsEnabled.hashCode();
        h *= 1000003;
        h ^= (commentsEnabled == null) ? 0 : commentsEnabled.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<CommentConfig> {
      @Override
      public CommentConfig map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        final Boolean reactionsEnabled = reader.readBoolean(responseFields[1]);
        final Boolean commentsEnabled = reader.readBoolean(responseFields[2]);
        return new CommentConfig(__typename, reactionsEnabled, commentsEnabled);
      }
    }
  }

  /**
   * One element of the `reactions` list; a list item holds this Reaction's key, count and url,
   * each of which may be null.
   */
  public static class Reaction {
    /**
     * Four entries in the order of the `reactions` selection; only __typename is required.
     */
    static final ResponseField[] responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("key", "key", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("count", "count", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nonnull String __typename;

    final @Nullable String key;

    final @Nullable Integer count;

    final @Nullable String url;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Rejects only a null __typename; an item with a missing key, count or url is still built.
     */
    public Reaction(@Nonnull String __typename, @Nullable String key, @Nullable Integer count,
        @Nullable String url) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.key = key;
      this.count = count;
      this.url = url;
    }

    public @Nonnull String __typename() {
      return this.__typename;
    }

    public @Nullable String key() {
      return this.key;
    }

    public @Nullable Integer count() {
      return this.count;
    }

    public @Nullable String url() {
      return this.url;
    }

    /**
     * UpdateStream's list writer calls this for each item, so this is the layout each element is
     * written with.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(responseFields[0], __typename);
          writer.writeString(responseFields[1], key);
          writer.writeInt(responseFields[2], count);
          writer.writeString(responseFields[3], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Reaction{"
          + "__typename=" + __typename + ", "
          + "key=" + key + ", "
          + "count=" + count + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Reaction) {
        Reaction that = (Reaction) o;
        return this.__typename.equals(that.__typename)
         && ((this.key == null) ? (that.key == null) : this.key.equals(that.key))
         && ((this.count == null) ? (that.count == null) : this.count.equals(that.count))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (key == null) ? 0 : key.hashCode();
        h *= 1000003;
        h ^= (count == null) ? 0 : count.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Called through listItemReader.readObject once per element of the reactions list, reading the
     * four fields in array order.
     */
    public static final class Mapper implements ResponseFieldMapper<Reaction> {
      @Override
      public Reaction map(ResponseReader reader) {
        final String __typename = reader.readString(responseFields[0]);
        final String key = reader.readString(responseFields[1]);
        final Integer count = reader.readInt(responseFields[2]);
        final String url = reader.readString(responseFields[3]);
        return new Reaction(__typename, key, count, url);
      }
    }
  }

  /**
   * Holds the one operation variable and exposes it in the two forms the runtime uses: a
   * name-to-value map and a marshaller that writes it as JSON input.
   */
  public static final class Variables extends Operation.Variables {
    private final @Nonnull UpdateStreamInput input;

    /**
     * Marked transient so it is left out of Java serialization; a LinkedHashMap keeps the
     * variables in insertion order, which here is just the single "input" entry.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so it is built only by the mutation's constructor, which has already
     * rejected a null input.
     */
    Variables(@Nonnull UpdateStreamInput input) {
      this.input = input;
      // The key "input" must match the variableName in Data.responseFields and the `$input` name
      // in OPERATION_DEFINITION.
      this.valueMap.put("input", input);
    }

    public @Nonnull UpdateStreamInput input() {
      return input;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view instead of a copy; trying to put into it throws
      // UnsupportedOperationException.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The variable is written as a nested object under the name "input", and its content
          // comes from UpdateStreamInput's own marshaller; any IOException from the writer is
          // passed on to the caller.
          writer.writeObject("input", input.marshaller());
        }
      };
    }
  }
}
