/*
 * Part of the stand-in for the maker's server (which can't be had), used only to run and test the client.
 * Keeps what the client saves, per message type, and answers a fetch or list with what it holds; any
 * other request is sent back as its reply. Which words of a command mean save or fetch is set in
 * server.properties (save.words, fetch.words, command.properties).
 */
package com.as.stubs;

import com.as.common.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MessageStore
{
  private final List<String> commandProperties;
  private final List<String> saveWords;
  private final List<String> fetchWords;
  private final Map<String, List<Message>> held = new HashMap<>();

  MessageStore(String commandProperties, String saveWords, String fetchWords)
  {
    this.commandProperties = words(commandProperties);
    this.saveWords = words(saveWords);
    this.fetchWords = words(fetchWords);
  }

  synchronized List<Message> answer(Message request) throws Exception
  {
    for (String property : commandProperties)
    {
      Object command = DataObjects.get(request, property);
      if (!(command instanceof String))
      {
        continue;
      }
      List<String> tokens = new ArrayList<>(words(((String) command).toUpperCase().replace('_', ',')));
      boolean save = tokens.removeAll(saveWords);
      boolean fetch = !save && tokens.removeAll(fetchWords);
      String key = request.getClass().getName() + ":" + tokens;
      if (save)
      {
        held.computeIfAbsent(key, k -> new ArrayList<>()).add(DataObjects.copy(request));
        break;
      }
      if (fetch && held.containsKey(key))
      {
        List<Message> replies = new ArrayList<>();
        for (Message saved : held.get(key))
        {
          Message reply = DataObjects.copy(saved);
          DataObjects.set(reply, property, command);
          replies.add(reply);
        }
        return replies;
      }
    }
    return List.of(request);
  }

  private static List<String> words(String list)
  {
    List<String> result = new ArrayList<>();
    for (String word : Arrays.asList(list.split(",")))
    {
      if (!word.isBlank())
      {
        result.add(word.trim());
      }
    }
    return result;
  }
}
